package unnamed;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;

/**
 * Computes a CRC32 over the whole file, one byte per read, and emits it as lowercase hex.
 */
public final class ChecksumTask implements k90<String> {
    public final String filePath;

    @Override
    public final void a(i90<String> it) {
        xg0.c(it, "it");

        try {
            BufferedInputStream stream = new BufferedInputStream(new FileInputStream(this.filePath));
            CRC32 crc32 = new CRC32();

            int value;
            while ((value = stream.read()) != -1) {
                crc32.update(value);
            }

            // Leading zeros are dropped: 0xabcd gives "abcd", not "0000abcd".
            String checksum = Long.toHexString(crc32.getValue());
            it.j(checksum);
        } catch (IOException e) {
            e.printStackTrace();
            it.a(e);
        }

    }

    public ChecksumTask(String filePath) {
        this.filePath = filePath;
    }
}
