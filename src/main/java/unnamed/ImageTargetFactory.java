package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageTargetFactory {
    public <Z> ViewBoundTarget<ImageView, Z> buildTarget(ImageView view, Class<Z> clazz) {
        // Bitmap must match exactly, while any Drawable subclass is accepted. Every other class
        // throws instead of returning null.
        if (Bitmap.class.equals(clazz)) {
            return (ViewBoundTarget<ImageView, Z>) new BitmapImageTarget(view);
        }
        if (Drawable.class.isAssignableFrom(clazz)) {
            return (ViewBoundTarget<ImageView, Z>) new DrawableImageTarget(view);
        }
        throw new IllegalArgumentException("Unhandled class: " + clazz + ", try .as*(Class).transcode(ResourceTranscoder)");
    }
}
