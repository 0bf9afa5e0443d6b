/*
 * A single test that returns a yes-or-no answer for one motion event.
 */
package unnamed;

import android.view.MotionEvent;

public interface MotionEventFilter {
  boolean filter(MotionEvent motionEvent);
}
