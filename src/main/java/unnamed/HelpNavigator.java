/*
 * Opens the help page in the app's own web screen, titled with the FAQ string.
 */
package unnamed;

import android.app.Activity;

import lozi.loship_driver.R;
import lozi.loship_driver.screens.web.WebPageActivity;

/**
 * Opens the drivers' help page (the frequently asked questions).
 */
public final class HelpNavigator {
    public static final String HELP_URL = "https://driver-portal.example/tuyen-dung/cau-hoi-thuong-gap?utm_source=driverapp";

    /**
     * Only static use, so no instances are made.
     */
    private HelpNavigator() {
    }

    public static void open(Activity activity) {
        // A null activity does nothing, since both the title string and the intent need it.
        if (activity == null) {
            return;
        }
        activity.startActivity(WebPageActivity.newIntent(activity, activity.getString(R.string.fragment_profile_view_faq), HELP_URL));
    }
}
