/*
 * Declares a single getter that hands out a Drawable to its callers.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public interface DrawableProvider {

  Drawable getDrawable();
}
