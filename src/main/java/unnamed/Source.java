package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Byte source that is read into a Buffer2 sink, governed by a timeout and closeable.
 */
public interface Source extends Closeable {
  long read(Buffer2 sink, long byteCount) throws IOException;

  Timeout timeout();

  @Override
  void close() throws IOException;
}
