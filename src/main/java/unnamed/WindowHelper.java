/*
 * Sets a window's status bar color.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * Window styling. A null window is ignored.
 */
public final class WindowHelper {
    public static void setStatusBarColor(Window window, int color) {
        if (window == null) {
            return;
        }
        // Android applies setStatusBarColor only when the window draws the system bar backgrounds
        // and the status bar is not translucent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }
}
