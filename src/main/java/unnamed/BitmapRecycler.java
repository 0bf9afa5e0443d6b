/*
 * Releases a Bitmap by recycling it, and getInstance lazily creates one shared releaser on its
 * first call and returns it after that.
 */
package unnamed;

import android.graphics.Bitmap;
import com.facebook.common.references.ResourceReleaser;

public class BitmapRecycler implements ResourceReleaser<Bitmap> {

    public static BitmapRecycler instance;

    public static BitmapRecycler getInstance() {
        if (instance == null) {
            instance = new BitmapRecycler();
        }
        return instance;
    }

    @Override
    public void release(Bitmap bitmap) {
        bitmap.recycle();
    }
}
