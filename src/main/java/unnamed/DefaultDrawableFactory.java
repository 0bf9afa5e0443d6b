/*
 * Turns decoded images into Drawables. A static bitmap becomes a BitmapDrawable built with the
 * stored Resources. That drawable is wrapped in an OrientedDrawable when the bitmap carries a
 * rotation angle or EXIF orientation. Any other image goes to the optional fallback factory if
 * that factory accepts it, and otherwise the result is null. supportsImageType accepts every
 * image, so callers reach createDrawable even when it can only return null.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import com.facebook.drawee.drawable.OrientedDrawable;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.systrace.FrescoSystrace;

import javax.annotation.Nullable;

public class DefaultDrawableFactory implements DrawableFactory {

    public final Resources a;
    @Nullable
    public final DrawableFactory b;

    public DefaultDrawableFactory(Resources resources, @Nullable DrawableFactory fallbackFactory) {
        this.a = resources;
        this.b = fallbackFactory;
    }

    /**
     * EXIF values 0 and 1 are both treated as needing no reorientation; any other value, e.g. 6,
     * returns true.
     */
    public static boolean c(CloseableStaticBitmap bitmapFrame) {
        return bitmapFrame.getExifOrientation() != 1 && bitmapFrame.getExifOrientation() != 0;
    }

    /**
     * Rotation 0 and -1 both count as no rotation; e.g. 90 returns true.
     */
    public static boolean d(CloseableStaticBitmap bitmapFrame) {
        return bitmapFrame.getRotationAngle() != 0 && bitmapFrame.getRotationAngle() != -1;
    }

    @Override
    public boolean supportsImageType(CloseableImage image) {
        return true;
    }

    @Nullable
    @Override
    public Drawable createDrawable(CloseableImage image) {
        try {
            if (FrescoSystrace.isTracing()) {
                FrescoSystrace.beginSection("DefaultDrawableFactory#createDrawable");
            }
            if (image instanceof CloseableStaticBitmap) {
                CloseableStaticBitmap closeableStaticBitmap = (CloseableStaticBitmap) image;
                BitmapDrawable bitmapDrawable = new BitmapDrawable(
                        this.a,
                        closeableStaticBitmap.getUnderlyingBitmap());
                // Wrap the bitmap only when it carries a transformation
                if (d(closeableStaticBitmap) || c(closeableStaticBitmap)) {
                    return new OrientedDrawable(
                            bitmapDrawable,
                            closeableStaticBitmap.getRotationAngle(),
                            closeableStaticBitmap.getExifOrientation()
                    );
                }
                return bitmapDrawable;
            } else if (b != null && b.supportsImageType(image)) {
                return b.createDrawable(image);
            }
            return null;
        } finally {
            if (FrescoSystrace.isTracing()) {
                FrescoSystrace.endSection();
            }
        }
    }
}
