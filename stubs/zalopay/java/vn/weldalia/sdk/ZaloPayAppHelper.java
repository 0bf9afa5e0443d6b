// Stand-in for part of the ZaloPay SDK (renamed vn.weldalia.sdk in this tree); the real SDK is not
// served by any registry.
package vn.weldalia.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Asks the package manager about the wallet app the SDK pays through. Where the wallet app is not
 * installed (as under Robolectric, unless a test installs its package), payments end with
 * ZALO_PAY_NOT_INSTALLED.
 */
public final class ZaloPayAppHelper {

    /** The wallet app's package, the one the SDK's pay intent is restricted to. */
    public static final String WALLET_PACKAGE = "vn.com.vng.zalopay";

    private ZaloPayAppHelper() {
    }

    public static boolean isInstalled(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(WALLET_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when the installed wallet app opens https pay links itself.
     */
    public static boolean supportsWebLink(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://go.weldalia.vn/f/pay"));
        intent.setPackage(WALLET_PACKAGE);
        return activity.getPackageManager().resolveActivity(intent, 0) != null;
    }

    /**
     * Opens the wallet app's store page (the web page when no store app is there). The order's
     * token and app id are not needed for that.
     */
    public static void navigateToInstall(Activity activity, String transToken, int appId) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + WALLET_PACKAGE)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + WALLET_PACKAGE)));
        }
    }
}
