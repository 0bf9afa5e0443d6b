/*
 * Wraps a non-null Bitmap with the BitmapPool it goes back to, so Glide can handle it as a
 * Resource. get hands out the bitmap, getSize reports its byte size, initialize prepares it for
 * drawing, and recycle puts it into the pool.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

public class BitmapResource implements Resource<Bitmap>, Initializable {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    /**
     * A null bitmap gives a null result here, instead of failing the constructor's null check.
     */
    public static BitmapResource of(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) return null;
        else return new BitmapResource(bitmap, bitmapPool);
    }

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        // Both arguments are checked, so a null pool fails at construction rather than later in
        // recycle.
        Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
        this.bitmap = bitmap;
        Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
        this.bitmapPool = bitmapPool;
    }

    // resource class
    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    // size of the bitmap in bytes
    @Override
    public int getSize() {
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public void initialize() {
        bitmap.prepareToDraw();
    }

    // hands the bitmap back to the pool
    @Override
    public void recycle() {
        bitmapPool.put(bitmap);
    }
}
