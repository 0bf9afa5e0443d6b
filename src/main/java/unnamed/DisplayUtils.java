/*
 * Static helpers that convert dp to pixels using the app context's display metrics and build the
 * app's folder path on external storage.
 */
package unnamed;

import android.os.Environment;
import android.util.TypedValue;

import java.io.File;

public class DisplayUtils {

    public static int dpToPx(int dp) {
        // Scales by display density and then rounds, e.g. 3 dp at density 1.5 gives 4.5, which
        // rounds to 5 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppResources2.getContext().getResources().getDisplayMetrics()));
    }

    // Path of the app folder on external storage
    public static String getStoragePath() {
        File file = Environment.getExternalStorageDirectory();
        String path = file.toString();
        return path + "/courierapp";
    }
}
