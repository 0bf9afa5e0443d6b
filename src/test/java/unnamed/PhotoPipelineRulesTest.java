package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * The photo rules the upload jobs rest on: a report photo's checksum is the CRC32 of its resized
 * file in hex, "" (sent as no checksum) when the file can't be read; the decode sample is the larger
 * whole ratio of the photo to its bounds (1200 by 1200 when none are given).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPipelineRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theChecksumIsTheCrc32OfTheFileAndEmptyForAMissingOne() throws Exception {
        byte[] content = "a photo's bytes".getBytes(StandardCharsets.UTF_8);
        File file = folder.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        CRC32 crc = new CRC32();
        crc.update(content);

        assertEquals(Long.toHexString(crc.getValue()), ChecksumUtils.computeChecksum(file.getAbsolutePath()));
        assertEquals("", ChecksumUtils.computeChecksum(new File(folder.getRoot(), "gone.jpg").getAbsolutePath()));
    }

    @Test
    public void theDecodeSampleIsTheLargerWholeRatioOfThePhotoToItsBounds() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        // No bounds given: 1200 by 1200.
        assertEquals(3, BitmapLoader.instance.calculateInSampleSize(options, 0, 0));
        // The taller ratio wins: 3000 / 500 = 6 over 4000 / 2000 = 2.
        assertEquals(6, BitmapLoader.instance.calculateInSampleSize(options, 2000, 500));
    }
}
