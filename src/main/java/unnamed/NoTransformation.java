package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * A transformation that does nothing.
 *
 * @param <T> The type of the resource being transformed.
 */
public final class NoTransformation<T> implements ResourceTransformation2<T> {
  /**
   * One shared instance serves every T, because transform keeps no state and returns its input
   * unchanged.
   */
  public static final ResourceTransformation2<?> IDENTITY_TRANSFORM = new NoTransformation<>();

  @SuppressWarnings("unchecked")
  public static <T> NoTransformation<T> getInstance() {
    return (NoTransformation<T>) IDENTITY_TRANSFORM;
  }

  @Override
  public Resource<T> transform(Context context, Resource<T> resource, int outWidth,
      int outHeight) {
    return resource;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }
}
