/*
 * Animates a view's layout width from its current width toward a target. Android calls
 * applyTransformation on each frame and writes the interpolated width back into the view's layout
 * params.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout width from its current width to the given target width.
 */
public class WidthAnimation extends Animation {
    public final View view;
    public final int targetWidth;
    public final int startWidth;

    public WidthAnimation(View view, int targetWidth) {
        this.view = view;
        this.targetWidth = targetWidth;
        // The start width is read once, at construction. Built before the view is laid out,
        // getWidth returns 0 and the animation grows from zero.
        this.startWidth = view.getWidth();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without layout params, such as one not attached to a parent, is left alone.
        if (params == null) {
            return;
        }
        // For example, a start of 100, a target of 300 and an interpolated time of 0.5 give 100 +
        // 200 × 0.5 = 200.
        params.width = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
        view.setLayoutParams(params);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
