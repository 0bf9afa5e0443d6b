package unnamed;

import com.facebook.common.internal.Preconditions;
import java.io.IOException;
import java.io.InputStream;

public class InputStreams {

    /**
     * Returns the bytes actually skipped. This is less than requested only when the end of the
     * stream is reached. A count of 0 returns 0 at once, and a negative count fails the argument
     * check.
     */
    public static long skipFully(
            InputStream inputStream,
            long bytes)
            throws IOException {
        Preconditions.checkNotNull(inputStream);
        Preconditions.checkArgument(bytes >= 0);
        long remaining = bytes;
        while (remaining > 0) {
            long amountSkipped = inputStream.skip(remaining);
            // skip() may return 0 before the end of the stream. Reading one byte tells a stall
            // apart from the end: -1 ends the skip, otherwise that byte counts as skipped.
            if (amountSkipped <= 0) {
                if (inputStream.read() == -1) {
                    return bytes - remaining;
                } else {
                    amountSkipped = 1;
                }
            }
            remaining -= amountSkipped;
        }
        return bytes;
    }
}
