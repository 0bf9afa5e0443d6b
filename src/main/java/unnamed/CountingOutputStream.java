package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends FilterOutputStream {

    /**
     * Bytes handed to the wrapped stream so far. close does not reset it.
     */
    public long count = 0;

    /**
     * Wraps another output stream, counting the number of bytes written.
     *
     * @param out the output stream to be wrapped
     */
    public CountingOutputStream(OutputStream out) {
        super(out);
    }

    public long getCount() {
        return count;
    }

    @Override
    public void close() throws IOException {
        // Closes the wrapped stream directly.
        out.close();
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // Counted after the write returns, so a write that throws adds nothing.
        out.write(b, off, len);
        count += len;
    }

    @Override
    public void write(int b) throws IOException {
        // FilterOutputStream routes single bytes here, so each one adds exactly 1.
        out.write(b);
        count++;
    }

}
