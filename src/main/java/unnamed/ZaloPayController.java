/*
 * Drives a payment through an external wallet app using one shared controller. It stores the
 * merchant app id and builds an order from a server-issued transaction token. It then launches the
 * wallet through a web link or a deep link and turns the activity result into onSuccess or onError
 * on the listener. initialize must run before the token-only pay, because appId stays 0 until it
 * is set. The listener is kept in a field between pay and the result, so a later pay replaces the
 * listener of an earlier one.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.Locale;

import vn.weldalia.sdk.PaymentActivityEntry;
import vn.weldalia.sdk.PaymentActivityHandler;
import vn.weldalia.sdk.PaymentListener;
import vn.weldalia.sdk.PaymentResultCode;
import vn.weldalia.sdk.ZaloPayAppHelper;
import vn.weldalia.sdk.ZaloPayOrder;

public class ZaloPayController extends PaymentActivityHandler {

    /**
     * Created lazily and shared, so the activity result reaches the same object that stored the
     * listener.
     */
    public static ZaloPayController instance;
    public PaymentListener callback;
    public int appId;

    /**
     * Keeps the merchant's app id for the orders that pay(activity, transToken, listener) builds.
     */
    public void initialize(int appId) {
        this.appId = appId;
    }

    /**
     * Pays the order the server issued transToken for, under the app id given to initialize.
     */
    public void pay(Activity activity, String transToken, PaymentListener listener) {
        pay(activity, new ZaloPayOrder(appId, transToken), listener);
    }

    /**
     * Creates the controller on the first call and returns that same object afterwards, so appId
     * and callback survive between calls.
     */
    public static ZaloPayController getInstance() {
        if (instance == null) {
            instance = new ZaloPayController();
        }
        return instance;
    }

    @Override
    public void onStart(PaymentActivityEntry zpActivityEntry) {
        super.onStart(zpActivityEntry);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the answer to the request code pay() bound is this handler's (the activity hands it
        // every result, the MoMo wallet's too); the binding is used up by it. RESULT_OK is decoded
        // from the intent, and any code other than OK or CANCELED counts as an invalid response.
        if (!super.onActivityResult(requestCode, resultCode, data)) {
            return false;
        }
        switch (resultCode) {
            case Activity.RESULT_OK:
                handleResult(data);
                break;
            case Activity.RESULT_CANCELED:
                callback.onError(PaymentResultCode.USER_CANCEL, 0, "");
                break;
            default:
                callback.onError(PaymentResultCode.INVALID_RESPONSE, 0, "");
                break;
        }
        return true;
    }

    /**
     * The checks run in order. An unusable activity fails at once through the passed callback, and
     * a non-order input fails through the stored callback. A missing wallet app opens the install
     * flow and reports ZALO_PAY_NOT_INSTALLED with the token. Only after these checks is the
     * request code bound and the wallet launched.
     */
    public void pay(final Activity activity, AbstractValueHolder<?> input, PaymentListener callback) {
        if (activity == null || activity.isFinishing()) {
            callback.onError(PaymentResultCode.INVALID_INPUT, 0, "Activity is null or finishing!");
            return;
        }

        if (input instanceof ZaloPayOrder && callback instanceof PaymentListener) {
            final ZaloPayOrder order = (ZaloPayOrder) input;
            this.callback = (PaymentListener) callback;

            if (!ZaloPayAppHelper.isInstalled(activity)) {
                ZaloPayAppHelper.navigateToInstall(activity, order.transToken, order.appId);

                this.callback.onError(PaymentResultCode.ZALO_PAY_NOT_INSTALLED, 0, order.transToken);
                return;
            }

            // Bound before the launch so that onActivityResult recognises the result that comes
            // back with this code.
            bindRequestCode(activityEntry, ActivityResultRouter.RequestCode.PayOrder.toRequestCode());

            try {
                // runOnUiThread runs the block at once when already on the UI thread, so launch
                // failures land in the catch below. From another thread the block is posted
                // instead, and its failures are not caught here.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Limits the intent to the wallet's package so no other app can handle the
                        // pay URI.
                        intent.setPackage("vn.com.vng.zalopay");
                        intent.setData(buildPayUri(activity, order));
                        activity.startActivityForResult(intent, ActivityResultRouter.RequestCode.PayOrder.toRequestCode());
                    }
                });
            } catch (Exception e) {
                this.callback.onError(PaymentResultCode.FAIL, 0, order.transToken);
                Log.e("ZPDK", e.getMessage());
            }
        } else {
            this.callback.onError(PaymentResultCode.INVALID_INPUT, 0, "");
        }
    }

    /**
     * Reads the wallet's extras: a null intent is INVALID_RESPONSE, code 4 is USER_CANCEL, and any
     * other code unlike SUCCESS's value is FAIL. Only a success passes transactionId and the token
     * to onSuccess. A missing code extra reads as 0. For example, code 4 with token t gives
     * onError(USER_CANCEL, 4, t). The method returns true in every case.
     */
    public boolean handleResult(Intent data) {
        try {
            if (data == null) {
                callback.onError(PaymentResultCode.INVALID_RESPONSE, 0, "");
                return true;
            }

            final int errorCode = data.getIntExtra("code", 0);
            final String transToken = data.getStringExtra("zpTransToken");
            if (errorCode == 4) {
                callback.onError(PaymentResultCode.USER_CANCEL, errorCode, transToken);
            } else if (errorCode != PaymentResultCode.SUCCESS.getValue()) {
                callback.onError(PaymentResultCode.FAIL, errorCode, transToken);
            } else {
                final String tranId = data.getStringExtra("transactionId");
                callback.onSuccess(tranId, transToken);
            }
        } catch (NumberFormatException e) {
            callback.onError(PaymentResultCode.EXCEPTION_PARSING_RESPONSE, 0, "");
        }
        return true;
    }

    public final Uri buildWebUri(ZaloPayOrder order) {
        final Uri uri;
        // Android 6.0 (API 23) and later use the https link, and older versions get the custom
        // scheme. Locale.US keeps the app id in ASCII digits, so app id 2553 appears as appid=2553
        // in the query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uri = Uri.parse(String.format(Locale.US, "https://go.weldalia.vn/f/pay?appid=%1$d&zptranstoken=%2$s", order.appId, order.transToken));
        } else {
            uri = Uri.parse(String.format(Locale.US, "zalopay.api.v2://pay?appid=%1$d&zptranstoken=%2$s", order.appId, order.transToken));
        }
        return uri;
    }

    public final Uri buildDeepLinkUri(ZaloPayOrder order) {
        return Uri.parse(String.format(Locale.US, "zalopay://weldalia.vn?appid=%1$d&zptranstoken=%2$s", order.appId, order.transToken));
    }

    /**
     * Uses the web link when the helper reports that the installed wallet supports it, otherwise
     * the deep link.
     */
    public final Uri buildPayUri(Activity activity, ZaloPayOrder order) {
        final Uri uri = ZaloPayAppHelper.supportsWebLink(activity) ? buildWebUri(order) : buildDeepLinkUri(order);
        String message = "payOrder: " + uri;
        return uri;
    }
}
