/*
 * Sets a drawable resource straight on an image view, without an image loading library; a null
 * view is skipped.
 */
package unnamed;

import android.widget.ImageView;

/**
 * Puts app drawables into image views.
 */
public final class ImageHelper {
    private ImageHelper() {
    }

    public static void loadDrawable(int drawableId, ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(drawableId);
        }
    }
}
