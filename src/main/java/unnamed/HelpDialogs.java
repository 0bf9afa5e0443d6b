package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import lozi.loship_driver.R;

/**
 * The help of the Orders tab: how an assigned order is received and worked.
 */
public final class HelpDialogs {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void show(Activity activity) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.dialog_help_orders_title)
                    .setMessage(R.string.dialog_help_orders_message)
                    .setPositiveButton(R.string.general_action_ok, null)
                    .show();
        }
    }
}
