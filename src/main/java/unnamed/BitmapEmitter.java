package unnamed;

import android.graphics.Bitmap;

public final class BitmapEmitter<T> implements k90<Bitmap> {
    public final String path;

    public final int width;
    public final int height;

    @Override
    public final void a(i90<Bitmap> it) {
        // Calls it.b when path or the loaded bitmap is null. it.j is called only with a non-null
        // bitmap.
        if (path == null) {
            it.b(new NullPointerException());
        }
        Bitmap bm = BitmapLoader.loadBitmap(BitmapLoader.instance, path, width, height);
        if (bm == null) {
            it.b(new NullPointerException());
        }

        if (bm != null) {
            it.j(bm);
        }

    }

    public BitmapEmitter(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }
}
