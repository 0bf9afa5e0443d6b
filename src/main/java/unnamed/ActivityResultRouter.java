/*
 * Dispatches activity results to callbacks keyed by request code, checking this instance's map
 * first and then the process-wide static map. Request codes for known operations are
 * staticRequestCode plus a per-constant offset from RequestCode. Each callback returns whether it
 * handled the result, and that boolean is passed back to the caller; a code with no callback in
 * either map yields false.
 */
package unnamed;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import vn.weldalia.sdk.ActivityResultHandler;
import vn.weldalia.sdk.ArgumentChecks;

/**
 * Routes and invokes callbacks for a parent activity's onActivityResult method.
 */
public final class ActivityResultRouter implements ActivityResultHandler {

    // Mapping from request code to callback object
    public static Map<Integer, ResultCallback> staticCallbacks
            = new HashMap<Integer, ResultCallback>();

    /**
     * Reads staticRequestCode at call time, so changing that public field changes every request
     * code computed afterwards.
     */
    public static int getBaseRequestCode() {

        return staticRequestCode;
    }

    public static int staticRequestCode = 0xface;

    public static synchronized ResultCallback getCallback(Integer requestCode) {

        return staticCallbacks.get(requestCode);
    }

    public enum RequestCode {
        PayOrder(1),
        LinkZaloPay(2),

        ;
        private final int offset;

        RequestCode(int offset) {
            this.offset = offset;
        }

        /**
         * Adds the offset to the current base; with the default base 0xface, PayOrder gives
         * 0xfacf.
         */
        public int toRequestCode() {
            int baseRequestCode = ActivityResultRouter.getBaseRequestCode();
            return baseRequestCode + offset;
        }
    }

    public static boolean dispatchStaticResult(int requestCode, int resultCode, Intent data) {
        ResultCallback callback = getCallback(requestCode);
        if (callback != null) {
            return callback.onResult(requestCode, resultCode, data);
        }
        return false;
    }

    // Mapping from request code to callback object
    public Map<Integer, ResultCallback> callbacks
            = new HashMap<Integer, ResultCallback>();

    public interface ResultCallback {

        // Return true if request handled, false if not
        boolean onResult(int requestCode, int resultCode, Intent data);
    }

    @Override
    public boolean onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Instance registrations take precedence, and a static callback for the same code is
        // consulted only when none is registered here.
        ResultCallback cb = callbacks.get(requestCode);
        if (cb != null) {
            return cb.onResult(requestCode, responseCode, intent);
        }
        return dispatchStaticResult(requestCode, responseCode, intent);
    }


    public void registerCallback(int requestCode, ResultCallback callback) {
        ArgumentChecks.notNull(callback, "callback");
        // put replaces any callback already registered under the same request code.
        callbacks.put(requestCode, callback);
    }
}
