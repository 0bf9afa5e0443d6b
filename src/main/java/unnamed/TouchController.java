/*
 * Contract for a touch handler that holds an optional current drawable target, takes motion
 * events, and can be cleared or reset.
 */
package unnamed;

import android.view.MotionEvent;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public interface TouchController {
    @Nullable
    public DrawableProvider getCurrentTarget();
    public void setCurrentTarget(@Nullable DrawableProvider currentTarget);
    public boolean onTouchEvent(MotionEvent event);
    public void clear();
    public void reset();
}
