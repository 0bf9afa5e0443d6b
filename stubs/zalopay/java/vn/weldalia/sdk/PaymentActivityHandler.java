// Stand-in for part of the ZaloPay SDK (renamed vn.weldalia.sdk in this tree); the real SDK is not
// served by any registry.
package vn.weldalia.sdk;

import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of the SDK's payment handler: keeps the entry it was started from and the request codes
 * whose results it waits for.
 */
public abstract class PaymentActivityHandler implements ActivityResultHandler {

    /**
     * The entry given to onStart or bindRequestCode; null until one is given.
     */
    public PaymentActivityEntry activityEntry;

    private final Set<Integer> boundRequestCodes = new HashSet<>();

    public void onStart(PaymentActivityEntry activityEntry) {
        this.activityEntry = activityEntry;
    }

    /**
     * Waits for one result of requestCode. A null entry keeps the one held already.
     */
    public void bindRequestCode(PaymentActivityEntry activityEntry, int requestCode) {
        if (activityEntry != null) {
            this.activityEntry = activityEntry;
        }
        boundRequestCodes.add(requestCode);
    }

    /**
     * Returns true when requestCode was bound; the binding is used up by this result.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return boundRequestCodes.remove(requestCode);
    }
}
