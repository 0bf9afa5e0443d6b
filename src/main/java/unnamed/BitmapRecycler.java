package unnamed;

import android.graphics.Bitmap;

public class BitmapRecycler implements jv<Bitmap> {

    public static BitmapRecycler instance;

    /**
     * Shared instance, created on the first call.
     */
    public static BitmapRecycler getInstance() {
        if (instance == null) {
            instance = new BitmapRecycler();
        }
        return instance;
    }

    @Override
    public void a(Bitmap bitmap) {
        // A recycled bitmap must not be drawn or read afterwards.
        bitmap.recycle();
    }
}
