package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

/**
 * CRC32 of a file as lowercase hex, the checksum the upload server is sent with a photo (as
 * ChecksumTask computes it).
 */
public final class ChecksumUtils {

    public interface ChecksumCallback {
        /**
         * checksum is null when the file could not be read.
         */
        void onChecksum(String checksum);
    }

    private ChecksumUtils() {
    }

    public static String computeChecksum(String path) throws IOException {
        CRC32 crc32 = new CRC32();
        byte[] buffer = new byte[8192];
        try (InputStream stream = new BufferedInputStream(new FileInputStream(path))) {
            int read;
            while ((read = stream.read(buffer)) != -1) {
                crc32.update(buffer, 0, read);
            }
        }
        return Long.toHexString(crc32.getValue());
    }

    public static void computeChecksumAsync(final String path, final ChecksumCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        BitmapUtils.executor.execute(() -> {
            String checksum;
            try {
                checksum = computeChecksum(path);
            } catch (IOException e) {
                e.printStackTrace();
                checksum = null;
            }
            final String result = checksum;
            main.post(() -> callback.onChecksum(result));
        });
    }
}
