package unnamed;

import android.graphics.Bitmap;

/**
 * Holds one bitmap and the pool it is given back to. Both fields are final and non-null.
 */
public class BitmapResource implements yh<Bitmap>, uh {
    public final Bitmap bitmap;
    public final hi bitmapPool;

    public static BitmapResource of(Bitmap bitmap, hi bitmapPool) {
        // A null bitmap returns null here instead of reaching the constructor checks.
        if (bitmap == null) return null;
        else return new BitmapResource(bitmap, bitmapPool);
    }

    public BitmapResource(Bitmap bitmap, hi bitmapPool) {
        ro.e(bitmap, "Bitmap must not be null");
        this.bitmap = bitmap;
        ro.e(bitmapPool, "BitmapPool must not be null");
        this.bitmapPool = bitmapPool;
    }

    // resource class
    @Override
    public Class<Bitmap> d() {
        return Bitmap.class;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    // size of the bitmap in bytes
    @Override
    public int a() {
        return so.h(bitmap);
    }

    @Override
    public void b() {
        // Called ahead of drawing so the bitmap can be prepared in advance.
        bitmap.prepareToDraw();
    }

    // hands the bitmap back to the pool
    @Override
    public void c() {
        bitmapPool.c(bitmap);
    }
}
