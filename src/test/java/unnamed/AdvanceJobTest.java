package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.model.AdvanceModel;
import lozi.loship_driver.model.defination.AdvanceStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 16 (cash advance): the driver confirms an advance of a chosen amount; the server records it
 * against the wallet and answers with the request and the pass code for the office. An amount
 * above what the server allows is refused and the wallet is left as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvanceJobTest {

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    /** Records what AdvancePresenterImpl asks of the confirmation screen. */
    static class RecordingAdvance implements AdvanceView {
        final List<String> calls = new ArrayList<>();
        AdvanceModel advance;

        @Override public void showError() { calls.add("error"); }
        @Override public void onAdvanceConfirmed(AdvanceModel advance) { this.advance = advance; calls.add("confirmed"); }
    }

    private static double advanced(Backend server) {
        return server.wallet(DriverSession.DRIVER).get("advance").getAsDouble();
    }

    @Test
    public void theDriverTakesAnAdvanceAndGetsAPassCode() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        RecordingAdvance screen = new RecordingAdvance();
        AdvancePresenterImpl presenter = new AdvancePresenterImpl(screen);

        presenter.confirmAdvance(200000.0);
        settle(() -> !screen.calls.isEmpty());

        assertEquals("[confirmed]", screen.calls.toString());
        assertEquals(200000, screen.advance.getValue(), 0.001);
        assertEquals(AdvanceStatus.REQUEST, screen.advance.getStatus());
        assertTrue(screen.advance.getPasscode() > 0);
        assertEquals(200000, advanced(server), 0.001);
    }

    @Test
    public void anAdvanceAboveTheLimitIsRefused() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        RecordingAdvance screen = new RecordingAdvance();
        new AdvancePresenterImpl(screen).confirmAdvance(5000000.0);
        settle(() -> !screen.calls.isEmpty());

        assertEquals("[error]", screen.calls.toString());
        assertEquals(0, advanced(server), 0.001);
    }
}
