package lozi.loship_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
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

    @Test
    public void withoutASessionTheSplashOpensTheIntroduction() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        settle();

        nextStarted(splash, IntroductionActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theSeededDriverLogsInWithTheTextedCodeAndSeesTheFourTabs() throws Exception {
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        settle();
        ((EditText) intro.findViewById(R.id.edt_phone)).setText("0912345678");
        intro.findViewById(R.id.btn_done).performClick();
        settle();

        Intent codeIntent = shadowOf(intro).getNextStartedActivityForResult().intent;
        LoginPhoneActivity codeScreen = Robolectric.buildActivity(LoginPhoneActivity.class, codeIntent).setup().get();
        BaseRegisterFragment code = (BaseRegisterFragment) codeScreen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        List<String> texts = server.outbox();
        code.onSmsReceived(texts.get(texts.size() - 1));
        settle();

        assertEquals(Activity.RESULT_OK, shadowOf(codeScreen).getResultCode());
        shadowOf(intro).receiveResult(codeIntent, Activity.RESULT_OK, shadowOf(codeScreen).getResultIntent());
        settle();
        assertTrue(LoshipPreferences.requireInstance().isLoggedIn());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(intro, MainActivity.class)).setup().get();
        settle();
        assertEquals(4, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertTrue(server.calls().toString(), server.calls().contains("GET /v5.1/shippers/me"));
    }
}
