package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.model.ranks.ShipperRankModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 18 (shipper ranking): the ranking screen asks the server for the shippers' income over the
 * day the driver picks, shows them best first, and marks the row of the signed-in driver (read
 * from the profile saved at login).
 */
@RunWith(RobolectricTestRunner.class)
public class ShipperRankingJobTest {

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    @Test
    public void theDayPickedShowsTheShippersBestFirstWithTheDriversOwnRowMarked() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        LoshipPreferences.requireInstance().saveUserProfile(new Gson().fromJson(server.profile(DriverSession.DRIVER), ProfileModel.class));
        final List<List<ShipperRankModel>> shown = new ArrayList<>();
        ShipperRankPresenterImpl presenter = new ShipperRankPresenterImpl(new ShipperRankView() {
            @Override
            public void setDayText(String time) {
            }

            @Override
            public void showShippers(List<ShipperRankModel> shippers) {
                shown.add(shippers);
            }
        });

        // the date picker's 15/12/2026
        presenter.loadShipperRanks(DateUtils.getStartOfDayMillis(15, 12, 2026), DateUtils.getEndOfDayMillis(15, 12, 2026));
        settle(() -> !shown.isEmpty());

        List<ShipperRankModel> ranks = shown.get(0);
        assertEquals(2, ranks.size());
        assertEquals(1002, ranks.get(0).getShipper().getUserId());
        assertEquals(38000, ranks.get(0).getIncome(), 0.001);
        assertFalse(ranks.get(0).isMe());
        assertEquals(Integer.valueOf(2), ranks.get(1).getRank());
        assertEquals(1001, ranks.get(1).getShipper().getUserId());
        assertTrue("the signed-in driver's own row", ranks.get(1).isMe());

        // a day no order was done on
        presenter.loadShipperRanks(DateUtils.getStartOfDayMillis(1, 12, 2026), DateUtils.getEndOfDayMillis(1, 12, 2026));
        settle(() -> shown.size() == 2);
        assertTrue(shown.get(1).isEmpty());
    }
}
