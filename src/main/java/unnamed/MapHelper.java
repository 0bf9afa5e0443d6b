/*
 * Builds a geo: view intent for a coordinate and starts it only if some installed app can handle
 * it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * Opens a map application on a point.
 */
public final class MapHelper {

    private MapHelper() {
    }

    public static void openMap(Activity activity, double latitude, double longitude) {
        if (activity == null) {
            return;
        }
        // Locale.US keeps the decimal point a dot, e.g. 10.5 becomes 10.500000 rather than a comma
        // form that would split the pair.
        String point = String.format(Locale.US, "%f,%f", latitude, longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point));
        // With no matching app installed, nothing happens.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
