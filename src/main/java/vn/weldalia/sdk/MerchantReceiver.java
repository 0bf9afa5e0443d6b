package vn.weldalia.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import unnamed.ZaloPayController;

/**
 * Receives the payment result broadcast, hands the intent over after a short delay
 * and brings the host app back to the front.
 */
public class MerchantReceiver extends BroadcastReceiver {

    public final void launchMerchantApp(Context context) {
        String packageName = context.getApplicationContext().getPackageName();

        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (null != launchIntent) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            launchIntent.setAction(packageName);
        }
        context.startActivity(launchIntent);
    }

    public final void deliverIntent(final Intent intent) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ZaloPayController.getInstance().handleResult(intent);
            }
        }, 1500);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String.format("MerchantReceiver: %s", intent.getAction());
        if ("vn.weldalia.sdk.ZP_ACTION".equals(intent.getAction())) {
            deliverIntent(intent);
            launchMerchantApp(context);  //launch merchant app after payment
        }
    }
}
