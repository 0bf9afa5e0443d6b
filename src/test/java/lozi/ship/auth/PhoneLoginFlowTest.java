/*
 * Runs the phone entry presenter and the code screen against the backend reached through
 * StandInServer. The main looper is paused, so answers are delivered only when settle or idle
 * drives it. setUp clears the app session and resets the server before each test, so recorded
 * calls and the outbox start empty. openCodeScreen asks for a code through
 * IntroductionPresenterImpl before it opens LoginPhoneActivity, in the same order the entry screen
 * uses.
 */
package lozi.ship.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import lozi.ship.model.phone.CountryModel;
import lozi.ship.screen.auth.phone.LoginPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import standin.Backend;
import standin.StandInServer;

import unnamed.AppSessionManager;
import unnamed.AuthType;
import unnamed.BaseRegisterFragment;
import unnamed.IntroductionPresenterImpl;
import unnamed.IntroductionView;

/**
 * Phone login rules against the server stand-in: a code too short is not sent; the entry screen
 * opens the login for an active account, the registration for an unknown number, and refuses a
 * number too short. (The login itself, right and wrong code, runs from the launcher in StartTest.)
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneLoginFlowTest {
    private Backend server;

    @Before
    public void setUp() {
        AppSessionManager.getInstance().clearSession();
        StandInServer.reset();
        server = StandInServer.backend();
    }

    private List<String> codeLogins() {
        List<String> out = new ArrayList<>();
        for (String call : server.calls()) {
            // Only an exact match on this method and path counts, so any other recorded call is
            // ignored.
            if (call.equals("POST /v1.2/auth/register/phone")) {
                out.add(call);
            }
        }
        return out;
    }

    /** Runs the main looper until the io thread's answers have all been delivered. */
    private void settle() throws InterruptedException {
        // Fifty rounds of a 20 ms sleep followed by an idle allow about one second for io-thread
        // work to post its results, and each idle delivers whatever has been posted so far.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Asks for a code for the seeded driver's number the way the entry screen does, then opens the code screen. */
    private ActivityController<LoginPhoneActivity> openCodeScreen() throws InterruptedException {
        // The recorder passed here is discarded; the request is made only for its effect on the
        // server.
        new IntroductionPresenterImpl(new IntroRecorder()).loginWithPhone("0912345678", "84", "");
        settle();
        CountryModel country = new CountryModel();
        country.setCountryCode("84");
        // Uses the same number and country code 84 as the request above, with AuthType.Login.
        Intent intent = LoginPhoneActivity.buildRegisterIntent(org.robolectric.RuntimeEnvironment.getApplication(),
                "0912345678", country, "", AuthType.Login);
        // setup() takes the activity through create, start and resume, and the extra idle runs
        // fragment work queued on the paused main looper.
        ActivityController<LoginPhoneActivity> controller = Robolectric.buildActivity(LoginPhoneActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private BaseRegisterFragment codeScreen(LoginPhoneActivity activity) {
        // The fragment is found by the container id from the loship_driver R class; the cast
        // throws if a fragment of another type is shown.
        return (BaseRegisterFragment) activity.getSupportFragmentManager().findFragmentById(lozi.loship_driver.R.id.fragmentContainer);
    }

    @Test
    public void aShortCodeIsNotSent() throws Exception {
        LoginPhoneActivity activity = openCodeScreen().get();
        BaseRegisterFragment screen = codeScreen(activity);

        // Four digits must produce no request at all and must leave the activity open.
        screen.submitCode("1234");
        settle();

        assertTrue(codeLogins().isEmpty());
        assertFalse(activity.isFinishing());
    }

    /**
     * Turns each navigation callback into a string that holds its arguments, so a whole sequence
     * of outcomes can be compared in one assertion; loading calls are not recorded.
     */
    private static class IntroRecorder implements IntroductionView {
        final List<String> events = new ArrayList<>();

        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void openLoginPhone(String phone, String pass, String verifyToken) { events.add("login " + phone); }
        @Override public void openRegisterPhone(String phoneNum, String pass, int accountId, String verifyToken) { events.add("register " + phoneNum + " " + accountId); }
        @Override public void showInvalidPhoneOrPassError() { events.add("error"); }
        @Override public void showInvalidPhoneError() { events.add("invalid"); }
    }

    @Test
    public void theEntryScreenOpensLoginForAnActiveAccountAndRegisterOtherwise() throws Exception {
        IntroRecorder view = new IntroRecorder();
        IntroductionPresenterImpl presenter = new IntroductionPresenterImpl(view);

        // Dots are removed before the number is used, so the recorded phone is 0912345678.
        presenter.loginWithPhone("0912.345.678", "84", "");
        settle();
        // Spaces are removed the same way, and this unknown number leads to registration with
        // account id 0.
        presenter.loginWithPhone("0987 654 321", "84", "");
        settle();
        // Only seven digits, so the number is reported invalid; the outbox count of two checks
        // that only the first two numbers reached the server.
        presenter.loginWithPhone("0912.345", "84", "");
        settle();

        assertEquals(List.of("login 0912345678", "register 0987654321 0", "invalid"), view.events);
        assertEquals(2, server.outbox().size());
    }
}
