// Stand-in for part of the ZaloPay SDK (renamed vn.weldalia.sdk in this tree); the real SDK is not
// served by any registry.
package vn.weldalia.sdk;

import android.app.Activity;

/**
 * The activity a payment handler is started from.
 */
public class PaymentActivityEntry {

    public final Activity activity;

    public PaymentActivityEntry(Activity activity) {
        this.activity = activity;
    }
}
