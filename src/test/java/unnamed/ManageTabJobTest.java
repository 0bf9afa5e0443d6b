package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;

import lozi.loship_driver.R;
import lozi.loship_driver.Screens;
import lozi.loship_driver.screens.history.order_need_report.OrderNeedReportFraudActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.screens.splash.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import standin.StandInServer;

/**
 * The Manage tab (order history): the done orders not yet reported on are counted on its header
 * and listed under it; a notification about past orders opens the tab and is marked seen on the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ManageTabJobTest {

    @Test
    public void theDoneOrderNotYetReportedOnIsCountedAndListed() throws Exception {
        MainActivity main = Screens.logIn(DriverSession.DRIVER);
        Screens.showTab(main, 1);
        // the header comes with the count, which may land above the rows already drawn: the list pulled back to its top
        ((RecyclerView) ((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(1).findViewById(R.id.recycler_view)).scrollToPosition(0);
        Screens.settle();
        TextView count = ((View) Screens.drawn(main, "Orders needing a report").getParent()).findViewById(R.id.tv_count);
        assertEquals("1", count.getText().toString());

        Screens.tap(main, "Orders needing a report");
        OrderNeedReportFraudActivity list = Screens.open(main, OrderNeedReportFraudActivity.class);
        Screens.drawn(list, "LS9002");
    }

    @Test
    public void aNotificationAboutPastOrdersOpensTheManageTabAndIsMarkedSeen() throws Exception {
        Screens.logIn(DriverSession.DRIVER);
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
                .setData(Uri.parse("lozi.loship_driver://history"));
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, tap).setup().get();
        Screens.settle();
        MainActivity main = Screens.open(splash, MainActivity.class);

        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        JsonArray notifications = StandInServer.backend().notifications(DriverSession.DRIVER);
        assertFalse(notifications.get(0).getAsJsonObject().get("seen").getAsBoolean());
        assertTrue(notifications.get(1).getAsJsonObject().get("seen").getAsBoolean());
    }
}
