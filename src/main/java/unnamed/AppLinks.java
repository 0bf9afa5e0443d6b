package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Links to the app's store page.
 */
public final class AppLinks {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Opens the store app on this app's page, or the store web page when no store app is
         * installed.
         */
        public final void open(Activity activity) {
            String packageName = activity.getPackageName();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }
}
