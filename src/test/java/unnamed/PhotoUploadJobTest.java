/*
 * Runs PhotoUploadPresenter against the server backend and checks that one upload happens and that
 * the address it returns becomes the photo's name. Before each test the server is reset and
 * ApiClient.init3 is called. The test writes a real JPEG, starts the upload and polls, idling the
 * main looper each round, until the view reports a photo or an error. It then checks that no error
 * was reported and that the photo kept its decoded bitmap. It also checks that exactly one upload
 * request reached the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lozi.upload.model.PhotoInfoModel;
import standin.Backend;
import standin.StandInServer;

/**
 * Photo upload (the avatar of jobs 21-22, PhotoUploadFragment) against the server stand-in: the
 * picture is decoded, saved and uploaded, and the address the server gives becomes its name.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend server;

    @Before
    public void setUp() {
        // Reset first so server.calls() holds only this test's requests, which the count at the
        // end relies on.
        StandInServer.reset();
        server = StandInServer.backend();
        ApiClient.init3();
    }

    @Test
    public void anAvatarIsShrunkSavedAndUploadedAndItsAddressBecomesItsName() throws Exception {
        File picture = folder.newFile("avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        final List<PhotoInfoModel> uploaded = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        PhotoUploadPresenter presenter = new PhotoUploadPresenter(new PhotoUploadView() {
            @Override
            public void onPhotoUploaded(PhotoInfoModel photoInfo) {
                uploaded.add(photoInfo);
            }

            @Override
            public void showError(String errorMsg) {
                errors.add(String.valueOf(errorMsg));
            }
        });

        presenter.uploadPhoto(picture.getAbsolutePath());
        // At most 500 rounds of 10 ms, about five seconds; idling the main looper each round runs
        // results posted there, and the loop stops at the first upload or error.
        for (int i = 0; i < 500 && uploaded.isEmpty() && errors.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The recorded errors are the failure message, so a failed upload shows why.
        assertTrue(errors.toString(), errors.isEmpty());
        assertEquals(1, uploaded.size());
        // The name is the address the server returned for the first image it received.
        assertEquals("https://upload.example/images/1.jpg", uploaded.get(0).getLoziName());
        assertNotNull("the decoded picture stays on the photo", uploaded.get(0).getBitmap());
        // Exactly one POST to the image upload endpoint: the photo was not sent twice.
        assertEquals(1, Collections.frequency(server.calls(), "POST /v1.2/upload/images"));
    }
}
