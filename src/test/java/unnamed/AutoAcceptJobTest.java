package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.model.ShipperModelResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 5, auto-accept: the driver turns on accepting assigned orders automatically and the server
 * keeps it; while the server has auto-accept locked the switch goes back to off.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoAcceptJobTest {

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    /** Records what AutoReceivedOrderPresenterImpl asks of the auto-accept screen. */
    static class RecordingSwitch implements AutoReceivedOrderView {
        final List<String> calls = new ArrayList<>();

        @Override public void showShipperModel(ShipperModelResponse shipperModel) { calls.add("switch " + shipperModel.isAutoAcceptOrderEnabled()); }
        @Override public void showError(String message) { calls.add("error"); }
    }

    @Test
    public void theDriverTurnsAutoAcceptOn() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        RecordingSwitch screen = new RecordingSwitch();
        AutoReceivedOrderPresenterImpl presenter = new AutoReceivedOrderPresenterImpl(screen);
        presenter.loadData();
        settle(() -> !screen.calls.isEmpty());

        presenter.onAutoAcceptChanged(true);
        settle(() -> screen.calls.size() == 2);

        assertEquals("[switch false, switch true]", screen.calls.toString());
        assertTrue(server.shipper(DriverSession.DRIVER).get("isAutoAcceptOrderEnabled").getAsBoolean());
    }

    @Test
    public void whileAutoAcceptIsLockedTheSwitchGoesBackOff() throws Exception {
        Backend server = DriverSession.open(DriverSession.FINED_DRIVER);
        RecordingSwitch screen = new RecordingSwitch();
        new AutoReceivedOrderPresenterImpl(screen).onAutoAcceptChanged(true);
        settle(() -> screen.calls.size() == 2);

        assertEquals("[error, switch false]", screen.calls.toString());
        assertFalse(server.shipper(DriverSession.FINED_DRIVER).get("isAutoAcceptOrderEnabled").getAsBoolean());
    }
}
