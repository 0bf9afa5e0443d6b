/*
 * Builds ShipperModel instances with Gson from JSON shaped like the server's, and checks that
 * isLockedAutoAcceptOrder compares the unlock time with the current clock. Times are written as
 * UTC ISO strings with milliseconds, so the model has to read that format.
 */
package lozi.loship_driver.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The auto-accept lock the Orders tab and the auto-accept screen check, read from the server's JSON. */
@RunWith(RobolectricTestRunner.class)
public class ShipperModelTest {

    private static ShipperModel shipperWithUnlockAt(String unlockAt) {
        // A null argument leaves the field out of the JSON entirely, while an empty string sends
        // it as an empty value, so both kinds of missing time are covered.
        String json = unlockAt == null ? "{}" : "{\"unlockAutoAcceptOrderAt\":\"" + unlockAt + "\"}";
        return new Gson().fromJson(json, ShipperModel.class);
    }

    private static String isoUtc(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    @Test
    public void autoAcceptIsLockedOnlyUntilTheUnlockTime() {
        long now = System.currentTimeMillis();
        // One hour (3,600,000 ms) on either side of now keeps each case clear of the short gap
        // between building the string and running the check.
        assertTrue(shipperWithUnlockAt(isoUtc(now + 3_600_000L)).isLockedAutoAcceptOrder());
        assertFalse(shipperWithUnlockAt(isoUtc(now - 3_600_000L)).isLockedAutoAcceptOrder());
    }

    @Test
    public void noUnlockTimeMeansNoLock() {
        assertFalse(shipperWithUnlockAt(null).isLockedAutoAcceptOrder());
        assertFalse(shipperWithUnlockAt("").isLockedAutoAcceptOrder());
    }
}
