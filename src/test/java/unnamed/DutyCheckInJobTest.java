package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 4 (go on / off duty): the check-in switch on the Orders tab asks the server to put the
 * driver online or offline; the switch stays where the server put it, and goes back when the
 * server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class DutyCheckInJobTest {

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    private static boolean online(Backend server, String phone) {
        return server.shipper(phone).get("isOnline").getAsBoolean();
    }

    @Test
    public void theDriverGoesOnDutyAndOffAgain() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        RecordingOrderView tab = new RecordingOrderView();
        OrderListPresenter2 presenter = new OrderListPresenter2(tab);

        presenter.checkInOut(true);
        settle(() -> tab.saw("checkedInOut"));
        assertTrue(online(server, DriverSession.DRIVER));

        presenter.checkInOut(false);
        settle(() -> tab.calls.size() == 2);
        assertFalse(online(server, DriverSession.DRIVER));
        assertEquals(Arrays.asList("checkedInOut true", "checkedInOut false"), tab.calls);
    }

    @Test
    public void aDriverLockedForAFineCannotGoOnDutyAndTheSwitchGoesBack() throws Exception {
        Backend server = DriverSession.open(DriverSession.FINED_DRIVER);
        RecordingOrderView tab = new RecordingOrderView();
        OrderListPresenter2 presenter = new OrderListPresenter2(tab);

        presenter.checkInOut(true);
        settle(() -> !tab.calls.isEmpty());

        assertEquals(Arrays.asList("checkInOutFailed false"), tab.calls);
        assertFalse(online(server, DriverSession.FINED_DRIVER));
    }
}
