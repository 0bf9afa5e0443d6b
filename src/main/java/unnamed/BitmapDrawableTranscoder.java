/*
 * Turns a decoded Bitmap resource into a BitmapDrawable resource by wrapping it in Glide's
 * LazyBitmapDrawableResource with the stored Resources. The options argument is ignored.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;

public class BitmapDrawableTranscoder implements ResourceTransformation<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapDrawableTranscoder(Resources resources) {
    // Fails fast on null Resources, so transform never wraps a bitmap with missing Resources.
    Preconditions.checkNotNull(resources);
    this.resources = resources;
  }

  @Override
  public Resource<BitmapDrawable> transform(Resource<Bitmap> inResource, Options options) {
    return LazyBitmapDrawableResource.obtain(resources, inResource);
  }
}
