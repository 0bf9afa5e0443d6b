/*
 * Checks and requests runtime permissions for an activity. Each requestCode goes straight to
 * ActivityCompat, so the answer reaches the activity's permission callback under that code. A
 * location check needs both the fine and the coarse permission. The other methods request
 * contacts, calling or storage, and several are plain aliases of check or request.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

/**
 * Permission requests that report back under the caller's request code. The location
 * permissions are the ones a driver must grant.
 */
public final class PermissionRequester {
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * True only when both LOCATION entries are granted; a null activity counts as not granted,
     * through PermissionUtils.
     */
    public static boolean check(Activity activity) {
        return PermissionUtils.isGranted(activity, LOCATION);
    }

    public static boolean isGranted(Activity activity) {
        return check(activity);
    }

    public static boolean hasContactPermission(Activity activity) {
        return PermissionUtils.isGranted(activity, Manifest.permission.READ_CONTACTS);
    }

    public static void request(Activity activity, int requestCode) {
        requestPermissions(activity, LOCATION, requestCode);
    }

    public static void requestPermission(Activity activity, int requestCode) {
        request(activity, requestCode);
    }

    public static void requestLocation(Activity activity, int requestCode) {
        request(activity, requestCode);
    }

    public static void requestContacts(Activity activity, int requestCode) {
        requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
    }

    public static void requestCallPermission(Activity activity, int requestCode) {
        requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, requestCode);
    }

    /**
     * Asks for the same storage pair as PermissionUtils does, but under the caller's code instead
     * of its fixed 1101.
     */
    public static void requestStoragePermission(Activity activity, int requestCode) {
        requestPermissions(activity, PermissionUtils.STORAGE, requestCode);
    }

    /**
     * Opens the system location settings; the result comes back under requestCode.
     */
    public static void requestSettings(Activity activity, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        }
    }

    /**
     * With a null activity, every request in this class does nothing, so the caller gets no
     * permission callback at all.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
