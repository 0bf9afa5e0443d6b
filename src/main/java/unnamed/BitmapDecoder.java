package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.FileDescriptor;

/**
 * Decodes areas of bitmaps.
 */
public interface BitmapDecoder {

  /**
   * Has no members, so any object can serve as a request.
   */
  interface DecodeRequest {}

  void setListener(DecoderListener listener);

  void setRequest(DecodeRequest request);

  /**
   * Decodes the given area of the bitmap read from the file descriptor.
   */
  Bitmap decodeRegion(FileDescriptor inFd, Rect bounds, BitmapFactory.Options options);
}
