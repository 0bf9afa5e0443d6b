package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Wraps a Bitmap resource as a BitmapDrawable bound to the given Resources.
 */
public class BitmapDrawableTranscoder implements ResourceTransformation<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapDrawableTranscoder(Resources resources) {
    // Null Resources are rejected when the object is constructed.
    Preconditions2.checkNotNull(resources);
    this.resources = resources;
  }

  @Override
  public Resource<BitmapDrawable> transform(Resource<Bitmap> inResource, LoadOptions options) {
    return LazyBitmapDrawableResource.obtain(resources, inResource);
  }
}
