/*
 * Wraps a stream and keeps a running total of the bytes each read returns, so that hitting end of
 * stream before a declared length raises an IOException instead of ending quietly. Both read
 * overrides and available share that total, and the single-argument array read goes through the
 * ranged read so each byte is counted once.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends FilterInputStream {

  public final long expectedLength;

  public int bytesRead;

  public CountingInputStream(InputStream inputStream, long expectedLength) {
    super(inputStream);
    this.expectedLength = expectedLength;
  }

  public static InputStream wrap(InputStream inputStream, long expectedLength) {
    return new CountingInputStream(inputStream, expectedLength);
  }

  /**
   * A non-negative count is added to the total; a negative one marks end of stream and throws only
   * while bytes are still missing, e.g. expected 100 with 60 read fails, while 100 read returns
   * -1.
   */
  public final int countBytes(int bytesRead) throws IOException {
    if (bytesRead >= 0) {
      this.bytesRead += bytesRead;
    } else if (expectedLength - this.bytesRead > 0) {
      throw new IOException("Failed to read all expected data"
          + ", expected: " + expectedLength + ", but read: " + this.bytesRead);
    }
    return bytesRead;
  }

  @Override
  public synchronized int available() throws IOException {
    // Reports at least the bytes still expected even when the wrapped stream has none buffered.
    return (int) Math.max(expectedLength - bytesRead, in.available());
  }

  @Override
  public synchronized int read() throws IOException {
    int result = super.read();
    // A single-byte read returns the byte value 0 to 255, so any non-negative result counts as
    // exactly one byte.
    countBytes(result >= 0 ? 1 : -1);
    return result;
  }

  @Override
  public int read(byte[] b) throws IOException {
    return read(b, 0, b.length);
  }

  @Override
  public synchronized int read(byte[] b, int offset, int length) throws IOException {
    int result = super.read(b, offset, length);
    countBytes(result);
    return result;
  }
}
