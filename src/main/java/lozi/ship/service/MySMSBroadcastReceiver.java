/*
 * Receives SMS Retriever broadcasts and turns them into listener callbacks. On a successful
 * retrieval, the message body is checked, and the code taken from it is stored in the
 * AppSessionManager singleton, along with the current time in milliseconds, before the listener is
 * told. On a timeout, only the listener is told. The listener is optional, so the session store is
 * still updated when none is set.
 */
package lozi.ship.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import unnamed.AppSessionManager;
import unnamed.DimenUtils;

public class MySMSBroadcastReceiver extends BroadcastReceiver {
    /**
     * Settable directly or through setListener. When it is null, a success only updates the
     * session and a timeout is dropped.
     */
    public SmsRetrieveListener listener;

    public interface SmsRetrieveListener {
        void onTimeout();

        void onSmsCodeReceived(String code);
    }

    public void setListener(SmsRetrieveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Status codes other than SUCCESS and TIMEOUT match no case and have no effect.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);

                    // Extract the one-time code from the message and store it with the time it arrived
                    if (DimenUtils.containsOtpCode(message)) {
                        // extractOtpCode runs again on the same message for the listener call
                        // below, so the stored code and the reported code come from the same
                        // extraction.
                        AppSessionManager.getInstance().setSmsCode(DimenUtils.extractOtpCode(message));
                        AppSessionManager.getInstance().setSmsReceivedTime(System.currentTimeMillis());

                        if (listener != null) {
                            listener.onSmsCodeReceived(DimenUtils.extractOtpCode(message));
                        }
                    }

                    break;

                case CommonStatusCodes.TIMEOUT:
                    // Waiting for SMS timed out
                    if (listener != null) {
                        listener.onTimeout();
                    }
                    break;
            }
        }
    }
}
