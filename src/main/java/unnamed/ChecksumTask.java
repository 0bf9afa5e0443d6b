/*
 * Computes a CRC32 over every byte of a file when subscribed and emits it as a hex string, or
 * emits the IOException if opening or reading fails.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class ChecksumTask implements SingleOnSubscribe<String> {
    public final String filePath;

    @Override
    public final void subscribe(SingleEmitter<String> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");

        try (BufferedInputStream stream = new BufferedInputStream(new FileInputStream(this.filePath))) {
            CRC32 crc32 = new CRC32();

            int value;
            // read returns -1 only at end of file; the buffering keeps these one-byte reads from
            // going to the file each time.
            while ((value = stream.read()) != -1) {
                crc32.update(value);
            }

            // toHexString drops leading zeros, so a CRC value of 0x0000ABCD becomes "abcd", not
            // eight digits.
            String checksum = Long.toHexString(crc32.getValue());
            it.onSuccess(checksum);
        } catch (IOException e) {
            e.printStackTrace();
            it.onError(e);
        }

    }

    public ChecksumTask(String filePath) {
        this.filePath = filePath;
    }
}
