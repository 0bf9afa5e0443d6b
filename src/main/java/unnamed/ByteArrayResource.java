/*
 * Holds a non-null byte array as a Glide Resource; get hands back the same array, getSize reports
 * its length and recycle releases nothing.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/** A resource wrapping a byte array. */
public class ByteArrayResource implements Resource<byte[]> {

  public final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    Preconditions.checkNotNull(bytes);
    // The array is stored, not copied, so later writes by the caller show through get.
    this.bytes = (byte[]) bytes;
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
