/*
 * Image target that shows a loaded Bitmap by setting it directly on its ImageView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapViewTarget extends DrawableImageTarget<Bitmap> {
    public BitmapViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
