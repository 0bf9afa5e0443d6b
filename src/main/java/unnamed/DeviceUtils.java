/*
 * Device helpers: a check for whether a package is installed, the screen width in pixels, and a
 * device identifier built from build properties and the Firebase instance ID.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.UUID;

public class DeviceUtils {
    public static boolean isAppInstalled(Context context) {
        try {
            // getPackageInfo throws when the package is absent, and any exception is treated as
            // not installed.
            context.getPackageManager().getPackageInfo("lozi.loship_user", 0);
            return true;
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getDeviceId() {
        // The prefix is followed by one digit per build field, each digit being that string's
        // length mod 10. For example, a BOARD of 12 characters adds the digit 2.
        String str = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10);
        try {
            // The high 64 bits come from the prefix hash (a sign-extended int) and the low 64 bits
            // from the Firebase ID hash. The result is therefore stable while that ID stays the
            // same.
            return new UUID(str.hashCode(), ((long) FirebaseInstanceId.getInstance().getId().hashCode())).toString();
        } catch (Exception e2) {
            // This fallback hashes a fresh random UUID, so the identifier changes on every call
            // that reaches this path.
            String randomId = UUID.randomUUID().toString();
            e2.printStackTrace();
            return new UUID(str.hashCode(), ((long) randomId.hashCode())).toString();
        }
    }
}
