/*
 * Glide bitmap transformation that rounds a bitmap's corners with a fixed radius in pixels.
 * Equality, the hash and the disk cache key depend only on the radius, so instances with the same
 * radius are interchangeable for Glide's memory and disk caches.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 비트맵 모서리 둥글게 만들기
 *
 */
public final class RoundedCornersTransformation extends BitmapTransformation {
  private static final String ID = "com.bumptech.glide.load.resource.bitmap.RoundedCorners";
  public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
  public final int roundingRadius;

  public RoundedCornersTransformation(int roundingRadius) {
    // A zero or negative radius throws IllegalArgumentException at construction.
    Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
    this.roundingRadius = roundingRadius;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);

    // Four big-endian bytes follow the ID bytes, e.g. radius 16 gives 00 00 00 10.
    byte[] radiusData = ByteBuffer.allocate(4).putInt(roundingRadius).array();
    messageDigest.update(radiusData);
  }

  @Override
  public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    // outWidth and outHeight are ignored; TransformationUtils draws the rounded copy into a bitmap
    // taken from the pool.
    return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof RoundedCornersTransformation) {
      RoundedCornersTransformation other = (RoundedCornersTransformation) o;
      return roundingRadius == other.roundingRadius;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Util.hashCode(-569625254, Util.hashCode(roundingRadius));
  }
}
