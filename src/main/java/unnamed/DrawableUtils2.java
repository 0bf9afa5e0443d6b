package unnamed;

import android.graphics.drawable.Drawable;
import com.facebook.drawee.drawable.DrawableProperties;

import javax.annotation.Nullable;

public class DrawableUtils2 {

    /**
     * Copies nothing when either drawable is null or both are the same object.
     */
    public static void copyState(@Nullable Drawable to, @Nullable Drawable from) {
        if (from != null && to != null && to != from) {
            to.setBounds(from.getBounds());
            to.setChangingConfigurations(from.getChangingConfigurations());
            to.setLevel(from.getLevel());
            // Passing false for restart keeps any running animation from restarting.
            to.setVisible(from.isVisible(), false);
            to.setState(from.getState());
        }

    }

    /**
     * The listener is passed on even when null, but only to drawables implementing
     * OnUpdateListener.
     */
    public static void setCallbackAndListener(@Nullable Drawable target,
                                              @Nullable Drawable.Callback callback,
                                              @Nullable MatrixRectListener o) {
        if (target != null) {
            target.setCallback(callback);
            if (target instanceof OnUpdateListener) {
                ((OnUpdateListener) target).onUpdate(o);
            }
        }

    }

    public static void applyDrawableListener(@Nullable Drawable target,
                                              @Nullable DrawableProperties mutator) {
        if (target != null && mutator != null) {
            mutator.applyTo(target);
        }
    }

    /**
     * Results are PixelFormat values: -1 OPAQUE, -2 TRANSPARENT, -3 TRANSLUCENT.
     */
    public static int getOpacityFromAlpha(int color) {
        int alpha = color >>> 24;
        if (alpha == 255) {
            return -1;
        }
        return alpha == 0 ? -2 : -3;
    }

    /**
     * Scales the colour's own alpha by alpha/255 and keeps RGB. For example, colour alpha 255 with
     * alpha 128 gives 255*129>>8 = 128.
     */
    public static int applyAlpha(int color, int alpha) {
        if (alpha == 255) {
            return color;
        } else {
            // Adding alpha>>7 maps 255 to 256, so the shift by 8 divides without a rounding loss
            // at full alpha.
            return alpha == 0 ? color & 16777215 : color & 16777215 | (color >>> 24) * (alpha + (alpha >> 7)) >> 8 << 24;
        }
    }
}
