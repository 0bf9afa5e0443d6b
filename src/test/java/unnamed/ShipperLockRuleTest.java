/*
 * Checks two static helpers of ShipperLockPresenterImpl without any screen: canPass on shippers
 * parsed from JSON, and formatRemaining on millisecond counts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.response.BaseResponse;

import org.junit.Test;

/**
 * The locked shipper's screen (ShipperLockPresenterImpl) lets the driver through on the same rule
 * as the account gate, and counts down to the unlock time.
 */
public class ShipperLockRuleTest {

    /**
     * Wraps the shipper JSON in a "data" envelope and parses it as BaseResponse<ShipperModel>. The
     * TypeToken keeps the generic type so that Gson builds a ShipperModel.
     */
    private static ShipperModel shipper(String json) {
        BaseResponse<ShipperModel> response = new Gson().fromJson("{\"data\":" + json + "}", new TypeToken<BaseResponse<ShipperModel>>() {}.getType());
        return response.getData();
    }

    @Test
    public void lockScreenLetsOnlyAPassingShipperThrough() {
        // Only an active shipper with neither lock passes. Each following case changes one flag,
        // and null does not pass.
        assertTrue(ShipperLockPresenterImpl.canPass(shipper("{\"active\":true,\"lock\":false,\"lockPayFine\":false}")));
        assertFalse(ShipperLockPresenterImpl.canPass(shipper("{\"active\":true,\"lock\":true,\"lockPayFine\":false}")));
        assertFalse(ShipperLockPresenterImpl.canPass(shipper("{\"active\":true,\"lock\":false,\"lockPayFine\":true}")));
        assertFalse(ShipperLockPresenterImpl.canPass(shipper("{\"active\":false,\"lock\":false,\"lockPayFine\":false}")));
        assertFalse(ShipperLockPresenterImpl.canPass(null));
    }

    @Test
    public void lockCountDownShowsHoursMinutesSeconds() {
        // 3,723,000 ms is 3,723 s, which is 1 h 2 min 3 s, shown as "01:02:03".
        assertEquals("01:02:03", ShipperLockPresenterImpl.formatRemaining(3_723_000L));
        // Hours do not wrap at 24: 26 h shows as "26:00:00".
        assertEquals("26:00:00", ShipperLockPresenterImpl.formatRemaining(26 * 3_600_000L));
    }
}
