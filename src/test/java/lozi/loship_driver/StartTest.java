package lozi.loship_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import lozi.loship_driver.screens.intro.activity.IntroductionActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.screens.splash.activity.SplashScreenActivity;
import lozi.ship.screen.auth.phone.LoginPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import standin.Backend;
import standin.StandInServer;
import unnamed.BaseRegisterFragment;
import unnamed.LoshipPreferences;

/**
 * The start (job 1) and phone login (job 2) through the app as the manifest joins it: the splash sends
 * a driver with no session to the introduction; the seeded driver types the number, gets the code the
 * server stand-in texts, and lands on the main screen's four tabs, which load from the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    private Backend server;
    private Application app;
    private IntroductionActivity intro;
    private Intent codeIntent;

    @Before
    public void setUp() {
        StandInServer.reset();
        server = StandInServer.backend();
        app = RuntimeEnvironment.getApplication();
        LoshipPreferences.requireInstance().resetPreservingRating();
    }

    /** Runs the main looper until the io thread's answers have all been delivered. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Intent nextStarted(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** From the launcher: the splash routes a new install to the introduction, where the seeded number is typed. */
    private LoginPhoneActivity codeScreenFromTheLauncher() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        settle();
        assertTrue(splash.isFinishing());
        intro = Robolectric.buildActivity(IntroductionActivity.class, nextStarted(splash, IntroductionActivity.class)).setup().get();
        settle();
        ((EditText) intro.findViewById(R.id.edt_phone)).setText("0912345678");
        intro.findViewById(R.id.btn_done).performClick();
        settle();
        codeIntent = shadowOf(intro).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(LoginPhoneActivity.class, codeIntent).setup().get();
    }

    private static BaseRegisterFragment codeInput(LoginPhoneActivity codeScreen) {
        return (BaseRegisterFragment) codeScreen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void theSeededDriverLogsInWithTheTextedCodeAndSeesTheFourTabs() throws Exception {
        LoginPhoneActivity codeScreen = codeScreenFromTheLauncher();
        List<String> texts = server.outbox();
        codeInput(codeScreen).onSmsReceived(texts.get(texts.size() - 1));
        settle();

        assertEquals(Activity.RESULT_OK, shadowOf(codeScreen).getResultCode());
        shadowOf(intro).receiveResult(codeIntent, Activity.RESULT_OK, shadowOf(codeScreen).getResultIntent());
        settle();
        assertTrue(LoshipPreferences.requireInstance().isLoggedIn());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(intro, MainActivity.class)).setup().get();
        settle();
        ViewPager pages = main.findViewById(R.id.view_pager);
        assertEquals(4, pages.getAdapter().getCount());
        // Orders, Manage, Wallet and Profile each load from the server with the new token.
        List<String> calls = server.calls();
        for (String load : new String[] {"GET /v5.1/shippers/me/orders/standby", "GET /v5.1/shippers/me/orders",
                "GET /v5.1/shippers/me/wallet", "GET /v5.1/shippers/me"}) {
            assertTrue(load + " in " + calls, calls.contains(load));
        }
    }

    @Test
    public void aWrongCodeStaysOnTheCodeScreenWithItsError() throws Exception {
        LoginPhoneActivity codeScreen = codeScreenFromTheLauncher();
        String sent = server.outbox().get(0).substring(4, 10);
        BaseRegisterFragment input = codeInput(codeScreen);
        input.fillCode(sent.equals("111111") ? "222222" : "111111");
        settle();

        assertFalse(codeScreen.isFinishing());
        assertEquals(View.VISIBLE, input.errorText.getVisibility());
        assertFalse(LoshipPreferences.requireInstance().isLoggedIn());
    }
}
