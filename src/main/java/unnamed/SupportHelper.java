package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the drivers' support page in the browser.
 */
public final class SupportHelper {
    public static final SupportHelper INSTANCE = new SupportHelper();

    /** The support page on the drivers' portal (the tree names none; same host as its guides). */
    public static final String SUPPORT_URL = "https://driver-portal.example/services/support";

    private SupportHelper() {
    }

    public final void openSupport(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SUPPORT_URL));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
