/*
 * Declares a byte sink that is also a WritableByteChannel and exposes its internal Buffer. Most
 * write and emit methods return a BufferedByteSink, so calls can be chained on one expression.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;
import okio.Buffer;
import okio.ByteString;
import okio.Sink;

public interface BufferedByteSink extends Sink, WritableByteChannel {

  /** Returns this sink's internal {@code Buffer}. */
  Buffer getBuffer();

  BufferedByteSink write(byte[] source) throws IOException;

  BufferedByteSink write(byte[] source, int offset, int byteCount) throws IOException;

  BufferedByteSink writeByte(int b) throws IOException;

  BufferedByteSink writeInt(int i) throws IOException;

  BufferedByteSink writeDecimalLong(long v) throws IOException;

  BufferedByteSink writeHexadecimalLong(long v) throws IOException;

  /**
   * Returns a long rather than the sink, so it ends a call chain instead of continuing it.
   */
  long writeAll(Source source) throws IOException;

  @Override void flush() throws IOException;

  BufferedByteSink writeByteString(ByteString byteString) throws IOException;
  BufferedByteSink writeShort(int s) throws IOException;

  BufferedByteSink writeUtf8(String string) throws IOException;

  BufferedByteSink emitCompleteSegments() throws IOException;

  BufferedByteSink emit() throws IOException;
}
