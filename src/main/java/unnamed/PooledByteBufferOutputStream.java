package unnamed;

import com.facebook.common.internal.Throwables;
import com.facebook.common.memory.PooledByteBuffer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream for writing data into shared byte buffers.
 */
public abstract class PooledByteBufferOutputStream extends OutputStream {
  /**
   * close() declares no IOException, so any IOException from OutputStream.close is rethrown
   * unchecked through Throwables.propagate.
   */
  @Override
  public void close() {
    try {
      super.close();
    } catch (IOException ioe) {
      throw Throwables.propagate(ioe);
    }
  }

  /**
   * Get the number of bytes written to this stream.
   *
   * @return the number of bytes written to this stream
   */
  public abstract int size();

  /**
   * Convert what has been written to this stream to a pooled byte buffer.
   *
   * @return pooled byte buffer
   */
  public abstract PooledByteBuffer toByteBuffer();
}
