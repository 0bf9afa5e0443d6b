/*
 * Glide bitmap transformation that scales an image to fit inside the target size, keeping its
 * aspect ratio, through TransformationUtils.centerInside.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CenterInsideTransformation extends BitmapTransformation {

    public static final byte[] CENTER_INSIDE_ID_BYTES =
        "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(Key.CHARSET);

    @Override public Bitmap transform(
        BitmapPool pool,
        Bitmap toTransform,
        int outWidth,
        int outHeight
    ) {
        return TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight);
    }

    /**
     * All instances are equal and share one constant hash code, so Glide treats any two as the
     * same transformation.
     */
    @Override public boolean equals(Object o) {
        return o instanceof CenterInsideTransformation;
    }

    @Override public int hashCode() {
        return -670243078;
    }

    /**
     * Feeds a fixed id into the disk cache key, so cached results of this transformation are keyed
     * apart from other transformations.
     */
    @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(CENTER_INSIDE_ID_BYTES);
    }
}
