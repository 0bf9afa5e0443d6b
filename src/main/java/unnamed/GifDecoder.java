/*
 * Declares a frame decoder over a ByteBuffer of image data. It has frame navigation, output
 * through getNextFrame, and a BitmapProvider through which bitmaps and int and byte arrays are
 * obtained and released.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Decodes animation frames into bitmaps.
 */
public interface GifDecoder {

  /**
   * Supplies bitmaps and arrays for the decoder.
   */
  interface BitmapProvider {
    Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

    void releaseBitmap(Bitmap bitmap);

    int[] obtainIntArray(int size);

    byte[] obtainByteArray(int size);

    void releaseByteArray(byte[] array);

    void releaseIntArray(int[] array);
  }

  int getWidth();

  int getHeight();

  ByteBuffer getData();

  int getCurrentFrame();

  void rewind();

  void clear();

  void advance();

  void setBitmapConfig(Bitmap.Config config);

  int getFrameCount();

  Bitmap getNextFrame();
}
