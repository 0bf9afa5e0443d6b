package unnamed;

import android.content.Context;

/**
 * Starts the login module's own HTTP client (ApiManager: the v4 base, the auth and config hosts)
 * with the app's version, at application start.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Context context, String versionName) {
        ScreenUtil.init(context);
        ApiManager.init2(versionName);
    }
}
