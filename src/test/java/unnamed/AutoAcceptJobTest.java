/*
 * Exercises the auto-accept setting in two ways. First through the real screens: the driver logs
 * in, opens the Profile tab (index 3), taps the entry and clicks the switch twice, checking after
 * each click that the server's shipper record and the ToggleButton agree. Then directly through
 * AutoReceivedOrderPresenterImpl with a recording view, for a driver the server has locked.
 * Screens.settle after each click lets the server's answer be drawn before the asserts run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.Screens;
import lozi.loship_driver.model.ShipperModelResponse;
import lozi.loship_driver.screens.auto_received_order.AutoReceivedActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.Backend;
import standin.StandInServer;

/**
 * Job 5, auto-accept: from the Profile tab the driver turns accepting assigned orders
 * automatically on and off and the server keeps it; while the server has auto-accept locked the
 * switch goes back to off.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AutoAcceptJobTest {

    /** Records what AutoReceivedOrderPresenterImpl asks of the auto-accept screen. */
    static class RecordingSwitch implements AutoReceivedOrderView {
        /**
         * Each view call is appended in arrival order, so a test can check both what was shown and
         * in which order.
         */
        final List<String> calls = new ArrayList<>();

        /**
         * Records the switch state the presenter shows, as "switch true" or "switch false".
         */
        @Override public void showShipperModel(ShipperModelResponse shipperModel) { calls.add("switch " + shipperModel.isAutoAcceptOrderEnabled()); }
        @Override public void showError(String message) { calls.add("error"); }
    }

    @Test
    public void theDriverTurnsAutoAcceptOnAndOffFromTheProfile() throws Exception {
        MainActivity main = Screens.logIn(DriverSession.DRIVER);
        Backend server = StandInServer.backend();
        Screens.showTab(main, 3);
        Screens.tap(main, "Accept orders automatically");
        AutoReceivedActivity screen = Screens.open(main, AutoReceivedActivity.class);
        // Before any click the seeded driver has the switch off, so the first click should turn it
        // on and the second off again.
        assertFalse(((ToggleButton) screen.findViewById(R.id.sw_toggle)).isChecked());
        Screens.drawn(screen, "Orders assigned to you are accepted automatically while this is on.");

        // The click goes to sw_auto_accept, while the checked state is read from sw_toggle.
        screen.findViewById(R.id.sw_auto_accept).performClick();
        Screens.settle();
        assertTrue(server.shipper(DriverSession.DRIVER).get("isAutoAcceptOrderEnabled").getAsBoolean());
        assertTrue(((ToggleButton) screen.findViewById(R.id.sw_toggle)).isChecked());

        screen.findViewById(R.id.sw_auto_accept).performClick();
        Screens.settle();
        assertFalse(server.shipper(DriverSession.DRIVER).get("isAutoAcceptOrderEnabled").getAsBoolean());
        assertFalse(((ToggleButton) screen.findViewById(R.id.sw_toggle)).isChecked());
    }

    @Test
    public void whileAutoAcceptIsLockedTheSwitchGoesBackOff() throws Exception {
        Backend server = DriverSession.open(DriverSession.FINED_DRIVER);
        RecordingSwitch screen = new RecordingSwitch();
        // Asks to turn auto-accept on for the fined driver, which the server is expected to
        // refuse.
        new AutoReceivedOrderPresenterImpl(screen).onAutoAcceptChanged(true);
        // Two view calls are expected, the error and the switch reset, so the wait ends as soon as
        // both have arrived.
        settle(() -> screen.calls.size() == 2);

        // The error comes first and the switch is then shown off, so the screen reverts after
        // reporting the refusal and the server keeps the setting off.
        assertEquals("[error, switch false]", screen.calls.toString());
        assertFalse(server.shipper(DriverSession.FINED_DRIVER).get("isAutoAcceptOrderEnabled").getAsBoolean());
    }
}
