/*
 * Feeds SMS Retriever broadcasts straight into MySMSBroadcastReceiver.onReceive and records what
 * its listener is told. The receiver also stores a code in AppSessionManager, so setUp clears the
 * session first; otherwise a code left by another test would break the null check in the last
 * test.
 */
package lozi.ship.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSessionManager;

/** The one-time code the SMS Retriever hands over is cut out of the SMS and kept for the code screen. */
@RunWith(RobolectricTestRunner.class)
public class MySMSBroadcastReceiverTest {
    private final List<String> codes = new ArrayList<>();
    private boolean timedOut;
    private MySMSBroadcastReceiver receiver;

    @Before
    public void setUp() {
        AppSessionManager.getInstance().clearSession();
        receiver = new MySMSBroadcastReceiver();
        receiver.setListener(new MySMSBroadcastReceiver.SmsRetrieveListener() {
            @Override
            public void onTimeout() {
                timedOut = true;
            }

            @Override
            public void onSmsCodeReceived(String code) {
                codes.add(code);
            }
        });
    }

    /**
     * Builds the intent the SMS Retriever delivers: its action, a Status with the given code, and
     * the message text, which is null in the timeout case.
     */
    private void receive(int statusCode, String message) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        intent.putExtra(SmsRetriever.EXTRA_STATUS, new Status(statusCode));
        intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    @Test
    public void theCodeIsTakenOutOfTheSms() {
        // The six-digit code follows the leading marker, and the phone number later in the text
        // must not be taken for it.
        receive(CommonStatusCodes.SUCCESS, "<#> 482913 is your verification code for +84 0912345678\nFA+9qCX9VSu");

        assertEquals(List.of("482913"), codes);
        // The code is also kept in the session together with a receive time above zero, for the
        // code screen to read.
        assertEquals("482913", AppSessionManager.getInstance().getSmsCode());
        assertTrue(AppSessionManager.getInstance().getSmsReceivedTime() > 0);
    }

    @Test
    public void aTimeoutIsPassedOn() {
        receive(CommonStatusCodes.TIMEOUT, null);

        assertTrue(timedOut);
        assertTrue(codes.isEmpty());
    }

    @Test
    public void anSmsWithoutACodeOrAnotherBroadcastGivesNothing() {
        // This text holds only a two-digit number and a ten-digit phone number, and neither must
        // be taken as a code.
        receive(CommonStatusCodes.SUCCESS, "Your order 12 was delivered, call 0912345678 for help");
        // A broadcast with another action, and with no status or message extras, must be ignored.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("some.other.ACTION"));

        assertTrue(codes.isEmpty());
        assertFalse(timedOut);
        assertNull(AppSessionManager.getInstance().getSmsCode());
    }
}
