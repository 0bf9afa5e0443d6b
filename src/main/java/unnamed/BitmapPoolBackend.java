/*
 * Pools Bitmaps in LRU size buckets, sized by their byte count, and admits only bitmaps that are
 * neither recycled nor immutable. put drops any bitmap failing isReusable, and get rechecks what
 * the parent returns and wipes its pixels before handing it out.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.facebook.imagepipeline.memory.LruBucketsPoolBackend;
import com.facebook.imageutils.BitmapUtil;

import javax.annotation.Nullable;

/**
 * Bitmap 池的后端。
 *
 */
public class BitmapPoolBackend extends LruBucketsPoolBackend<Bitmap> {

    @Override
    @Nullable
    public Bitmap get(int size) {
        Bitmap bitmap = super.get(size);
        if (bitmap != null && isReusable(bitmap)) {
            // Clearing to transparent keeps a reused bitmap from showing the previous image.
            bitmap.eraseColor(Color.TRANSPARENT);
            return bitmap;
        }
        // A pooled bitmap that fails the recheck is not put back.
        return null;
    }

    @Override
    public int getSize(Bitmap value) {
        return BitmapUtil.getSizeInBytes(value);
    }

    public boolean isReusable(@Nullable Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        if (bitmap.isRecycled()) {
            Logger.errorFormat("BitmapPoolBackend",
                    "Cannot reuse a recycled bitmap: %s", bitmap);
            return false;
        }
        if (!bitmap.isMutable()) {
            Logger.errorFormat("BitmapPoolBackend",
                    "Cannot reuse an immutable bitmap: %s", bitmap);
            return false;
        }
        return true;
    }

    @Override
    public void put(Bitmap value) {
        if (isReusable(value)) {
            super.put(value);
        }
    }
}
