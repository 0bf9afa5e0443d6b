/*
 * Static entry points for the ZaloPayController singleton. checkPaymentStatus initialises it with
 * the configured app id. The hosting activity must forward its onActivityResult, so the controller
 * gets the payment app's result. pay starts a payment and turns the outcome into PaymentCallback
 * calls: a transaction id on success, or a dialog on error.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import lozi.loship_driver.R;
import vn.weldalia.sdk.PaymentListener;
import vn.weldalia.sdk.PaymentResultCode;

public class PaymentLauncher {
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        ZaloPayController.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static void checkPaymentStatus() {
        // parseInt throws NumberFormatException if AppConfig.paymentAppId is not a plain integer.
        ZaloPayController.getInstance().initialize(Integer.parseInt(AppConfig.paymentAppId));
    }

    public static void pay(final Activity activity, final String merchantId, final PaymentCallback callback) {

        ZaloPayController.getInstance().pay(
                activity, merchantId, new PaymentListener() {
                    @Override
                    public void onError(PaymentResultCode code, int orderId, String merchantId) {
                        AlertDialogFragment dialog = null;
                        // A SUCCESS code leaves dialog null, and showDialog is still called with
                        // that null.
                        switch (code) {
                            case SUCCESS:
                                break;
                            case ZALO_PAY_NOT_INSTALLED:
                                // The not-installed dialog puts "back" on the positive button,
                                // while other errors use the negative button. Both have no click
                                // listener.
                                dialog = AlertDialogFragment.newInstance();
                                dialog.setMessage(AppResources2.getString2(R.string.dialog_notInstalled_zaloPay));
                                dialog.setPositiveButton(AppResources2.getString2(R.string.general_action_back), null);
                                break;


                            default:
                                dialog = AlertDialogFragment.newInstance();
                                dialog.setMessage(AppResources2.getString2(R.string.dialog_error_payment));
                                dialog.setNegativeButton(AppResources2.getString2(R.string.general_action_back), null);
                                break;
                        }
                        callback.showDialog(dialog);
                    }

                    @Override
                    public void onSuccess(String transId, String message) {
                        // Only the transaction id reaches the callback; the message is dropped.
                        callback.onSuccess(transId);
                    }
                });
    }
}
