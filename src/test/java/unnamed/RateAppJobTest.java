package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import lozi.loship_driver.Screens;
import lozi.loship_driver.screens.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Rating the app through the screens: while the rating state asks for it, the Manage and Wallet
 * tabs show the rate-the-app row; its "Rate now" stores that the app is rated, opens the store
 * page and takes the row away; so does the row's "Rate it". An app already rated shows no row.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RateAppJobTest {

    private static final String PROMPT = "Do you enjoy the app?";

    @Test
    public void thePromptShowsWhileTheRatingStateAsksAndRateNowStoresIt() throws Exception {
        LoshipPreferences.requireInstance().saveRatingState(true, false, 0);
        MainActivity main = Screens.logIn(DriverSession.DRIVER);
        Screens.showTab(main, 2);
        Screens.drawn(main, PROMPT);
        Screens.showTab(main, 1);
        Screens.tap(main, PROMPT);

        Dialog prompt = ShadowDialog.getLatestDialog();
        Screens.find(prompt.getWindow().getDecorView(), "Rate now").performClick();
        Screens.settle();

        assertFalse(LoshipPreferences.requireInstance().shouldShowRatingApp());
        assertTrue(LoshipPreferences.requireInstance().isAppRated());
        assertEquals("market://details?id=lozi.loship_driver", shadowOf(main).getNextStartedActivity().getDataString());
        assertNull(Screens.find(main.getWindow().getDecorView(), PROMPT));
        Screens.showTab(main, 2);
        assertNull(Screens.find(main.getWindow().getDecorView(), PROMPT));
    }

    @Test
    public void theRowsButtonRatesTheAppWhichThenShowsNoPrompt() throws Exception {
        LoshipPreferences.requireInstance().saveRatingState(true, false, 0);
        MainActivity main = Screens.logIn(DriverSession.DRIVER);
        Screens.showTab(main, 2);
        Screens.tap(main, "Rate it");
        assertTrue(LoshipPreferences.requireInstance().isAppRated());
        assertEquals("market://details?id=lozi.loship_driver", shadowOf(main).getNextStartedActivity().getDataString());
        assertNull(Screens.find(main.getWindow().getDecorView(), PROMPT));

        main = Screens.logIn(DriverSession.DRIVER);
        for (int tab : new int[] {1, 2}) {
            Screens.showTab(main, tab);
            assertNull(Screens.find(main.getWindow().getDecorView(), PROMPT));
        }
    }
}
