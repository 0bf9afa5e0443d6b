/*
 * Stream helpers: copyTo pumps an InputStream into an OutputStream through one buffer and returns
 * the number of bytes moved, and readBytes uses it to load a whole stream into a byte array.
 * copyTo$default replaces the buffer size with 8192 when its mask marks that argument as unset.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class StreamsKt {
    public static final long copyTo(InputStream copyTo, OutputStream out, int bufferSize) throws IOException {
        Intrinsics.checkParameterIsNotNull(copyTo, "$this$copyTo");
        Intrinsics.checkParameterIsNotNull(out, "out");
        byte[] buffer = new byte[bufferSize];
        int read = copyTo.read(buffer);
        long result = 0;
        // The loop ends only when read returns -1; a read of 0 writes nothing and goes on. The
        // total is a long, so copies past the int range still count correctly.
        while (read >= 0) {
            out.write(buffer, 0, read);
            result += read;
            read = copyTo.read(buffer);
        }
        return result;
    }

    public static long copyTo$default(InputStream inputStream, OutputStream outputStream, int i, int i2, Object obj) throws IOException {
        // Bit 2 flags bufferSize as unset; readBytes passes 0 with mask 2 and so copies with 8192.
        if ((i2 & 2) != 0) {
            i = 8192;
        }
        return copyTo(inputStream, outputStream, i);
    }

    public static final byte[] readBytes(InputStream readBytes) {
        try {
            Intrinsics.checkParameterIsNotNull(readBytes, "$this$readBytes");
            // available() only sizes the starting buffer, never below 8192; the buffer grows as
            // needed.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, readBytes.available()));
            // The stream is read to its end but not closed, so the caller still owns it.
            copyTo$default(readBytes, buffer, 0, 2, null);
            byte[] readBytes2 = buffer.toByteArray();
            Intrinsics.checkExpressionValueIsNotNull(readBytes2, "buffer.toByteArray()");
            return readBytes2;
        } catch (Throwable e) {
            // Any failure, IOException included, leaves here undeclared, so callers need no throws
            // clause.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
        // original throwable propagates unchanged; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
