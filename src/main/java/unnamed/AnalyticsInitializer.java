package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Tags the analytics of this install with the app's version.
 */
public final class AnalyticsInitializer {

    private AnalyticsInitializer() {
    }

    public static void init(Context context, String versionName) {
        FirebaseAnalytics.getInstance(context).setUserProperty("app_version", versionName);
    }
}
