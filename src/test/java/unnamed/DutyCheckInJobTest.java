package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static unnamed.DriverSession.settle;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 4 (go on / off duty), its error path: when the server refuses the duty state the switch
 * asked for, the switch goes back. (The switch itself runs from the launcher in AccountJobTest.)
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
