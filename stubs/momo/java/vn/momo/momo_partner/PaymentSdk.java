// Stand-in for the MoMo wallet payment SDK, which the app calls PaymentSdk; the real SDK is not
// served by any registry.
package vn.momo.momo_partner;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared SDK instance. A request (requestToken, pay or startPayment) is answered the way the wallet
 * app answers: through the calling activity's onActivityResult with requestCode, posted to the main
 * thread. No wallet app is here, so every request is answered as cancelled by the user
 * (RESULT_CANCELED, no data), unless a test has called setNextResultForTests.
 */
public class PaymentSdk {

    public enum Environment { PRODUCTION }

    public enum Action { PAYMENT, GET_TOKEN }

    public enum ActionType { GET_TOKEN }

    public enum Mode { PAYMENT }

    public enum Service { PAYMENT }

    public enum PaymentType { PAYMENT }

    public enum RequestType { GET_TOKEN }

    private static PaymentSdk instance;

    private static boolean nextResultSet;
    private static int nextResultCode;
    private static Intent nextResultData;

    /** The request code the answer to a request comes back with. */
    public final int requestCode = 0x4d4d;

    // The callers name the same settings differently; each setter keeps what it is given.
    public Environment environment;
    public Action action;
    public ActionType actionType;
    public Mode mode;
    public Service service;
    public PaymentType paymentType;
    public RequestType requestType;

    /** The parameters of the last request. */
    public Map<String, Object> lastRequest;

    public static synchronized PaymentSdk getInstance() {
        if (instance == null) {
            instance = new PaymentSdk();
        }
        return instance;
    }

    /**
     * For tests only: the next request is answered with resultCode and data instead of being
     * cancelled. One request uses it up.
     */
    public static synchronized void setNextResultForTests(int resultCode, Intent data) {
        nextResultSet = true;
        nextResultCode = resultCode;
        nextResultData = data;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public void requestToken(Activity activity, Map<String, Object> params) {
        request(activity, params);
    }

    public void pay(Activity activity, Map<String, Object> params) {
        request(activity, params);
    }

    public void startPayment(Activity activity, Map<String, Object> params) {
        request(activity, params);
    }

    private void request(final Activity activity, Map<String, Object> params) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        lastRequest = params == null ? new HashMap<String, Object>() : new HashMap<>(params);
        final int resultCode;
        final Intent data;
        synchronized (PaymentSdk.class) {
            resultCode = nextResultSet ? nextResultCode : Activity.RESULT_CANCELED;
            data = nextResultSet ? nextResultData : null;
            nextResultSet = false;
            nextResultData = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliverResult(activity, resultCode, data);
            }
        });
    }

    private void deliverResult(Activity activity, int resultCode, Intent data) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
