package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import javax.annotation.Nullable;

/**
 * Turns k10 images into bitmap drawables and passes any other image to the optional fallback
 * factory.
 */
public class DefaultDrawableFactory implements h10 {

    public final Resources a;
    @Nullable
    public final h10 b;

    public DefaultDrawableFactory(Resources resources, @Nullable h10 fallbackFactory) {
        this.a = resources;
        this.b = fallbackFactory;
    }

    public static boolean c(k10 bitmapFrame) {
        // True when o() is neither 0 nor 1.
        return bitmapFrame.o() != 1 && bitmapFrame.o() != 0;
    }

    public static boolean d(k10 bitmapFrame) {
        // True when q() is neither 0 nor -1.
        return bitmapFrame.q() != 0 && bitmapFrame.q() != -1;
    }

    @Override
    public boolean a(j10 image) {
        // Accepts every image, including those b() returns null for.
        return true;
    }

    @Nullable
    @Override
    public Drawable b(j10 image) {
        try {
            // The trace section opens only when n50.d() holds, and the finally block closes it on
            // every exit path.
            if (n50.d()) {
                n50.a("DefaultDrawableFactory#createDrawable");
            }
            if (image instanceof k10) {
                k10 closeableStaticBitmap = (k10) image;
                BitmapDrawable bitmapDrawable = new BitmapDrawable(
                        this.a,
                        closeableStaticBitmap.s());
                // Wrap the bitmap only when it carries a transformation
                if (d(closeableStaticBitmap) || c(closeableStaticBitmap)) {
                    return new vx(
                            bitmapDrawable,
                            closeableStaticBitmap.q(),
                            closeableStaticBitmap.o()
                    );
                }
                return bitmapDrawable;
            } else if (b != null && b.a(image)) {
                return b.b(image);
            }
            // Reached when the image is not a k10 and no fallback accepts it.
            return null;
        } finally {
            if (n50.d()) {
                n50.b();
            }
        }
    }
}
