/*
 * Calls ShipperPresenter's private handleProfileResponse and handleProfileError by reflection with
 * a parsed server reply or an error, and reads from RecordingScreen where the presenter sent the
 * driver. Each case first gives the presenter a known token through setCredentials. Whether that
 * token then appears in LoshipPreferences shows whether the presenter saved it. setUp resets the
 * shared preferences singleton, keeping the rating, so a token stored by one test cannot make
 * another pass.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.response.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account gate (job 3): a driver goes home, and the session's token is kept, only when the
 * shipper record is active, not locked and has no unpaid fine (or is an active trial shipper);
 * a locked, inactive or fined driver stays on the gate's lock, trial or registration screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountGateTest {

    /** Records where ShipperPresenter sends the driver. */
    static final class RecordingScreen implements ShipperScreen {
        /**
         * Every screen call in order, loading ones included; showProfile is recorded as "register"
         * because it leads to the registration screen.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void showLoading() { calls.add("loading"); }
        @Override public void hideLoading() { calls.add("hideLoading"); }
        @Override public void showLocked(ShipperModel shipper) { calls.add("locked"); }
        @Override public void showInactive(ShipperModel shipper) { calls.add("inactive"); }
        @Override public void navigateToHome() { calls.add("home"); }
        @Override public void showProfile(ProfileModel profile) { calls.add("register"); }

        /**
         * The first call that is not a loading toggle counts as the destination: loading, locked,
         * hideLoading gives locked, and a list with only loading calls gives none.
         */
        String destination() {
            for (String call : calls) {
                if (!call.equals("loading") && !call.equals("hideLoading")) {
                    return call;
                }
            }
            return "none";
        }
    }

    private LoshipPreferences preferences;

    @Before
    public void setUp() {
        preferences = LoshipPreferences.getInstance(RuntimeEnvironment.getApplication());
        preferences.resetPreservingRating();
    }

    private static BaseResponse<ShipperModel> shipper(String json) {
        // Wraps the record under a data key so Gson fills BaseResponse's data field; the anonymous
        // TypeToken keeps the ShipperModel type argument that a plain class literal would lose.
        return new Gson().fromJson("{\"data\":" + json + "}", new TypeToken<BaseResponse<ShipperModel>>() {}.getType());
    }

    /** Runs the gate on one shipper record as the server would answer it. */
    private RecordingScreen route(String json) throws Exception {
        RecordingScreen screen = new RecordingScreen();
        ShipperPresenter presenter = new ShipperPresenter(screen);
        presenter.setCredentials("token-under-test", new ProfileModel());
        // The method is private, so it is looked up by name and parameter type and opened with
        // setAccessible; renaming it or changing its parameter type makes this throw
        // NoSuchMethodException.
        Method handle = ShipperPresenter.class.getDeclaredMethod("handleProfileResponse", BaseResponse.class);
        handle.setAccessible(true);
        try {
            handle.invoke(presenter, shipper(json));
        } catch (InvocationTargetException e) {
            // Reflection wraps whatever the method throws, and rethrowing the cause makes the test
            // fail with the presenter's own exception.
            throw (Exception) e.getCause();
        }
        return screen;
    }

    private boolean tokenKept() {
        // Compares with the exact string given to setCredentials, so a token from anywhere else
        // counts as not kept.
        return "token-under-test".equals(preferences.getAccessToken());
    }

    @Test
    public void activeUnlockedShipperGoesHomeAndKeepsTheToken() throws Exception {
        RecordingScreen screen = route("{\"active\":true,\"lock\":false,\"lockPayFine\":false,\"type\":\"fulltime\"}");
        assertEquals("home", screen.destination());
        assertTrue(tokenKept());
    }

    @Test
    public void lockedShipperStaysLockedWithoutToken() throws Exception {
        // The lock flag alone stops a fulltime driver, even though active is true.
        RecordingScreen screen = route("{\"active\":true,\"lock\":true,\"lockPayFine\":false,\"type\":\"fulltime\"}");
        assertEquals("locked", screen.destination());
        assertFalse(tokenKept());
    }

    @Test
    public void shipperWithUnpaidFineStaysLocked() throws Exception {
        // An unpaid fine locks the driver the same way the lock flag does, here for a parttime
        // record.
        RecordingScreen screen = route("{\"active\":true,\"lock\":false,\"lockPayFine\":true,\"type\":\"parttime\"}");
        assertEquals("locked", screen.destination());
        assertFalse(tokenKept());
    }

    @Test
    public void inactiveShipperDoesNotGetThrough() throws Exception {
        // An inactive driver who is not a trial shipper gets the lock screen, not the trial
        // screen.
        RecordingScreen screen = route("{\"active\":false,\"lock\":false,\"lockPayFine\":false,\"type\":\"fulltime\"}");
        assertEquals("locked", screen.destination());
        assertFalse(tokenKept());
    }

    @Test
    public void inactiveTrialShipperSeesTheTrialScreen() throws Exception {
        // Only the trial type turns an inactive record into the trial screen.
        RecordingScreen screen = route("{\"active\":false,\"lock\":false,\"lockPayFine\":false,\"type\":\"trial\"}");
        assertEquals("inactive", screen.destination());
        assertFalse(tokenKept());
    }

    @Test
    public void trialShipperWithUnpaidFineSeesTheLockScreen() throws Exception {
        // The fine outweighs the trial type: an active trial driver with a fine still sees the
        // lock screen.
        RecordingScreen screen = route("{\"active\":true,\"lock\":false,\"lockPayFine\":true,\"type\":\"trial\"}");
        assertEquals("locked", screen.destination());
        assertFalse(tokenKept());
    }

    @Test
    public void activeTrialShipperGoesHome() throws Exception {
        // An active trial driver who is not locked and has no fine passes just like a fulltime
        // one.
        RecordingScreen screen = route("{\"active\":true,\"lock\":false,\"lockPayFine\":false,\"type\":\"trial\"}");
        assertEquals("home", screen.destination());
        assertTrue(tokenKept());
    }

    @Test
    public void unreadableShipperRecordLeadsToRegistrationWithoutToken() throws Exception {
        RecordingScreen screen = new RecordingScreen();
        ShipperPresenter presenter = new ShipperPresenter(screen);
        presenter.setCredentials("token-under-test", new ProfileModel());
        Method handle = ShipperPresenter.class.getDeclaredMethod("handleProfileError", Throwable.class);
        handle.setAccessible(true);
        // A failed profile lookup, here a RuntimeException, sends the driver to registration
        // through showProfile and leaves the token unsaved.
        handle.invoke(presenter, new RuntimeException("404"));
        assertEquals("register", screen.destination());
        assertFalse(tokenKept());
    }
}
