package lozi.loship_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import lozi.loship_driver.screens.intro.activity.IntroductionActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.ship.screen.auth.phone.LoginPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.StandInServer;
import unnamed.BaseRegisterFragment;
import unnamed.LoshipPreferences;

/**
 * The start (job 1) and phone login (job 2) through the app as the manifest joins it, in a phone's
 * window: the splash sends a driver with no session to the introduction; the seeded driver types the
 * number, gets the code the server stand-in texts, and lands on the main screen's four tabs, which
 * load from the server and draw what they loaded below their bars.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    @Test
    public void theSeededDriverLogsInWithTheTextedCodeAndSeesTheFourTabs() throws Exception {
        MainActivity main = Screens.logIn("0912345678");
        assertTrue(LoshipPreferences.requireInstance().isLoggedIn());
        ViewPager pages = main.findViewById(R.id.view_pager);
        assertEquals(4, pages.getAdapter().getCount());
        // Orders, Manage, Wallet and Profile each load from the server with the new token.
        List<String> calls = StandInServer.backend().calls();
        for (String load : new String[] {"GET /v5.1/shippers/me/orders/standby", "GET /v5.1/shippers/me/orders",
                "GET /v5.1/shippers/me/wallet", "GET /v5.1/shippers/me"}) {
            assertTrue(load + " in " + calls, calls.contains(load));
        }

        // The Orders tab: its bar, and the offered orders drawn as rows below it.
        View bar = pages.getChildAt(0).findViewById(R.id.actionBar);
        int barBottom = Screens.top(bar) + bar.getHeight();
        assertTrue(Screens.drawn(main, "Orders").getId() == R.id.tv_title);
        for (String code : new String[] {"LS9001", "LS9003"}) {
            assertTrue(code + " below the bar", Screens.top(Screens.drawn(main, code)) >= barBottom);
        }

        Screens.showTab(main, 2);
        assertEquals(2, pages.getCurrentItem());
        assertTrue(Screens.find(main.findViewById(R.id.tab_layout), "Wallet") != null);
        Screens.drawn(main, "Wallet balance");
        Screens.drawn(main, "490,000 đ");
    }

    @Test
    public void aWrongCodeStaysOnTheCodeScreenWithItsError() throws Exception {
        IntroductionActivity intro = Screens.launch();
        LoginPhoneActivity codeScreen = Screens.askCode(intro, "0912345678");
        String sent = StandInServer.backend().outbox().get(0).substring(4, 10);
        BaseRegisterFragment input = (BaseRegisterFragment) codeScreen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        input.fillCode(sent.equals("111111") ? "222222" : "111111");
        Screens.settle();

        assertFalse(codeScreen.isFinishing());
        assertEquals(View.VISIBLE, input.errorText.getVisibility());
        assertFalse(LoshipPreferences.requireInstance().isLoggedIn());
    }
}
