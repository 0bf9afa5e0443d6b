/*
 * Blocking stream helpers built on InputStream.read: one copies a whole stream, the other fills a
 * byte range. Neither closes its streams.
 */
package unnamed;

import com.facebook.common.internal.Preconditions;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils

{

    /**
     * Copies in 4096-byte chunks until read returns -1 and returns the number of bytes moved. For
     * example, a 10000-byte stream takes writes of 4096, 4096 and 1808.
     */
    public static long copy(InputStream inputStream, OutputStream outputStream) throws IOException
    {

        Preconditions.checkNotNull(inputStream);
        Preconditions.checkNotNull(outputStream);

        long total = 0L;

        for (byte buffer[] = new byte[4096]; ; )
        {


            int read = inputStream.read(buffer);
            if (read == -1)
            {
                break;
            }
            outputStream.write(buffer, 0, read);
            total += read;
        }

        return total;
    }


    /**
     * Loops until len bytes are read or the stream ends, so the result is below len only at end of
     * stream. For example, len 10 with a read of 4 and then -1 returns 4. A len of 0 returns 0
     * without reading, and off is left for read to check.
     */
    public static int readFully(InputStream inputStream, byte buffer[], int off, int len) throws IOException
    {
        Preconditions.checkNotNull(inputStream);
        Preconditions.checkNotNull(buffer);

        if (len < 0)
        {
            throw new IndexOutOfBoundsException("len is negative");
        }

        int total = 0;
        int read;
        for (; total < len; total += read)
        {
            read = inputStream.read(buffer, off + total, len - total);
            if (read == -1)
            {
                break;
            }
        }
        return total;
    }
}
