package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * Finds the app that opens web links.
 */
public final class BrowserUtils {
    /**
     * The package of the default browser, or null when none is set or installed.
     */
    public static String getBrowserPackageName(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        List<ResolveInfo> browsers = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo browser : browsers) {
            if (browser.activityInfo != null && info.activityInfo.packageName.equals(browser.activityInfo.packageName)) {
                return info.activityInfo.packageName;
            }
        }
        return null;
    }
}
