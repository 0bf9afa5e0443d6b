/*
 * Wraps another drawable and spins it about the centre of its bounds, one frame every 20 ms. Each
 * draw rotates the canvas by the accumulated angle, draws the wrapped drawable and schedules one
 * frame. run then advances the angle and invalidates, which leads to the next draw, so spinning
 * continues for as long as the drawable keeps being drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.drawable.ForwardingDrawable;

public class RotatingDrawable extends ForwardingDrawable implements Runnable{
    public RotatingDrawable(Drawable mDrawable, int period) {
        this(mDrawable, period, true);
    }

    public RotatingDrawable(Drawable mDrawable, int period, boolean clockwise) {
        super((Drawable) Preconditions.checkNotNull(mDrawable));
        this.period = period;
        this.clockwise = clockwise;
    }

    public int period;
    public boolean clockwise;
    public float rotation = 0;
    /**
     * Stops repeated draws between frames from queuing extra callbacks.
     */
    public boolean scheduled = false;

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        Rect bounds = getBounds();

        int right = bounds.right;
        int left = bounds.left;
        int bottom = bounds.bottom;
        int top = bounds.top;

        // Counter-clockwise uses 360 minus the angle; the pivot is the integer centre of the
        // bounds.
        canvas.rotate(clockwise ? rotation : 360f - rotation, left + (right - left) / 2, top + (bottom - top) / 2);

        super.draw(canvas);
        canvas.restoreToCount(saveCount);
        scheduleNextFrame();
    }

    // Degrees to advance per 20 ms frame for one full turn every period ms.
    public final int computeStep(){
        // E.g. period 1000 gives 7.2, truncated to 7; any period above 7200 gives 0.
        return (int)(20f / period * 360f);
    }

    public final void scheduleNextFrame(){
        if(!scheduled){
            scheduled = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + 20);
        }
    }
    @Override
    public void run() {
        scheduled = false;
        rotation += computeStep();
        invalidateSelf();
    }
}
