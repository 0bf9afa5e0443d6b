/*
 * Byte source that reads up to byteCount bytes into a Buffer sink, exposes its timeout, and is
 * released by close.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import okio.Buffer;
import okio.Timeout;

public interface Source extends Closeable {
  long read(Buffer sink, long byteCount) throws IOException;

  Timeout timeout();

  @Override
  void close() throws IOException;
}
