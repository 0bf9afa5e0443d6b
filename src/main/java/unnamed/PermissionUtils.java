/*
 * Tests and requests runtime permissions through ContextCompat and ActivityCompat. Every check
 * ends in the varargs isGranted, which needs each listed permission granted. Camera requests ask
 * for the camera plus the storage pair. Requests use fixed codes, 275 for the camera and 1101 for
 * storage, so the activity's permission callback has to match on those numbers.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and requests of the runtime permissions the app needs. A null context counts as not
 * granted. Storage requests use request code 1101 and camera requests 275.
 */
public final class PermissionUtils {
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * An empty permissions array returns true, because the loop never runs. The first permission
     * that is not granted ends the check with false.
     */
    public static boolean isGranted(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasStoragePermission(Context context) {
        return isGranted(context, STORAGE);
    }

    public static boolean hasAccountsPermission(Context context) {
        return isGranted(context, Manifest.permission.GET_ACCOUNTS);
    }

    /**
     * Only the fine location permission is checked here. PermissionRequester.check also needs the
     * coarse one.
     */
    public static boolean hasLocationPermission(Context context) {
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Camera plus storage, as photo capture needs.
     */
    public static boolean isGranted(Context context) {
        // Given only a context, Java picks this overload over the varargs one. So
        // isGranted(context) means the whole CAMERA array: camera, read storage and write storage
        // must all be granted.
        return isGranted(context, CAMERA);
    }

    public static boolean hasPermission(Context context) {
        return isGranted(context);
    }

    public static boolean isCameraGranted(Context context) {
        return isGranted(context, Manifest.permission.CAMERA);
    }

    public static void request(Activity activity) {
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, CAMERA, 275);
        }
    }

    public static void requestPermission(Activity activity) {
        request(activity);
    }

    public static void requestCamera(Activity activity) {
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 275);
        }
    }

    public static void requestStoragePermission(Activity activity) {
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, STORAGE, 1101);
        }
    }

    /**
     * Requests the storage pair under code 1101, the same as requestStoragePermission.
     */
    public static void requestPhonePermission(Activity activity) {
        requestStoragePermission(activity);
    }
}
