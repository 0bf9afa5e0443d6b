/*
 * A pool that keeps nothing: put recycles the bitmap at once, both get calls allocate a new
 * bitmap, and the trim and clear calls have nothing to free.
 */
package unnamed;

import android.graphics.Bitmap;

public class SimpleBitmapPool implements BitmapPool {
  @Override
  public void put(Bitmap bitmap) {
    bitmap.recycle();
  }

  @Override
  public Bitmap get(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public Bitmap getDirty(int width, int height, Bitmap.Config config) {
    return get(width, height, config);
  }

  @Override
  public void trimMemory(int level) {
    // Nothing to do.
  }

  @Override
  public void clearMemory() {
    // Nothing to do.
  }
}
