package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer on a phone number.
 */
public final class PhoneHelper {

    private PhoneHelper() {
    }

    /** Nothing happens without an activity or a number. */
    public static void call(Activity activity, String phone) {
        if (activity == null || phone == null || phone.trim().isEmpty()) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
    }
}
