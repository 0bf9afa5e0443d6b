package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen measures in pixels, read from the given context or, before init, from the system
 * display.
 */
public final class ScreenUtil {
    public static Context context;

    public static void init(Context context) {
        if (context != null) {
            ScreenUtil.context = context.getApplicationContext();
        }
    }

    public static Resources resources() {
        return context != null ? context.getResources() : Resources.getSystem();
    }

    public static int getScreenWidth() {
        return resources().getDisplayMetrics().widthPixels;
    }

    /**
     * 0 when the system defines no navigation bar height.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context != null ? context.getResources() : resources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
