package unnamed;

import android.util.Log;

/**
 * Logs a failed order request with what is needed to trace it: the order, the step, the class
 * that sent it, the request body and the error.
 */
public final class CrashLogger {
    public static final String TAG = "OrderRequestError";

    private CrashLogger() {
    }

    public static String format(String orderCode, String action, String className, String body, String message) {
        return "order=" + orderCode + " action=" + action + " in=" + className + " body=" + body + " error=" + message;
    }

    public static void logError(String orderCode, String action, String className, String body, String message) {
        Log.e(TAG, format(orderCode, action, className, body, message));
    }
}
