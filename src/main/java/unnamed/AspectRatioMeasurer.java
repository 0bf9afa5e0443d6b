/*
 * Adjusts a pair of measure specs so a view keeps the width-to-height ratio f when one layout
 * dimension wraps its content or is zero, deriving that side from the other.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import javax.annotation.Nullable;

public class AspectRatioMeasurer {

    // Holds the width and height measure specs
    public static class MeasuredSize {
        public int width;
        public int height;
    }

    /**
     * With f 2, a width size of 300, i 20 and i2 10, a wrapping height becomes (300 - 20) / 2 + 10
     * = 150. That is capped by resolveSize against the old spec and stored as exact (1073741824 is
     * MeasureSpec.EXACTLY). Height wins when both sides wrap.
     */
    public static void applyAspectRatio(MeasuredSize measuredSize, float f, @Nullable ViewGroup.LayoutParams layoutParams, int i, int i2) {
        if (!(f <= 0.0f) && layoutParams != null) {
            if (isWrapContent(layoutParams.height)) {
                measuredSize.height = View.MeasureSpec.makeMeasureSpec(View.resolveSize((int) ((((float) (View.MeasureSpec.getSize(measuredSize.width) - i)) / f) + ((float) i2)), measuredSize.height), 1073741824);
            } else if (isWrapContent(layoutParams.width)) {
                measuredSize.width = View.MeasureSpec.makeMeasureSpec(View.resolveSize((int) ((((float) (View.MeasureSpec.getSize(measuredSize.height) - i2)) * f) + ((float) i)), measuredSize.width), 1073741824);
            }
        }
    }

    // True for a zero size or WRAP_CONTENT
    public static boolean isWrapContent(int i) {
        return i == 0 || i == -2;
    }
}
