/*
 * Listens for incoming-SMS broadcasts and hands the listener the full text, built by concatenating
 * the body of every message part in order. On API 19 and above, the parts come from
 * Telephony.Sms.Intents.getMessagesFromIntent; below that, each is decoded from the raw "pdus"
 * extra.
 */
package lozi.ship.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

public class SmsPermissionBroadcastReceiver extends BroadcastReceiver {
    public interface SmsReceivedListener {
        void onSmsReceived(String message);
    }

    public SmsReceivedListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            // Starting empty means a broadcast with no extras on older API levels still reaches
            // the listener, with an empty string.
            String message = "";
            if (Build.VERSION.SDK_INT >= 19) {
                SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                for (SmsMessage item : messages) {
                    item.getDisplayOriginatingAddress();
                    message += item.getMessageBody();
                }
            } else {
                Bundle bundle = intent.getExtras();
                SmsMessage[] messages;
                if (bundle != null) {
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    // A bundle without pdus ends handling before the listener is called.
                    if (pdus == null) {
                        return;
                    }

                    int length = pdus.length;
                    messages = new SmsMessage[length];
                    for (int i = 0; i < length; i++) {
                        messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);

                        message += messages[i].getMessageBody();
                    }

                    messages[0].getOriginatingAddress();
                }
            }

            if (listener != null) {
                listener.onSmsReceived(message);
            }
        }
    }
}
