package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Loads images into ImageViews through Glide: server urls, local files and drawable resources.
 * A null view or an empty source loads nothing.
 */
public final class ImageLoader2 {

    private ImageLoader2() {
    }

    public static void load(Context context, String url, ImageView imageView) {
        load(context, url, imageView, null);
    }

    /**
     * listener (may be null) hears of the load's result before the view gets it.
     */
    public static void load(Context context, String url, ImageView imageView, RequestListener<Drawable> listener) {
        if (imageView == null || url == null || url.isEmpty()) {
            return;
        }
        Glide.with(context != null ? context : imageView.getContext()).load(url).listener(listener).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, null);
    }

    /**
     * The image file at path on the device.
     */
    public static void loadLocal(Context context, String path, ImageView imageView) {
        if (imageView == null || path == null || path.isEmpty()) {
            return;
        }
        Glide.with(context != null ? context : imageView.getContext()).load(new File(path)).into(imageView);
    }

    public static void load(int resId, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView).load(resId).into(imageView);
    }
}
