package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import lozi.loship_driver.R;
import lozi.loship_driver.Screens;
import lozi.loship_driver.screens.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.Backend;
import standin.StandInServer;

/**
 * Job 5 (accept or reject assigned orders): the Orders tab lists the orders offered to the driver;
 * receiving one starts its purchase on the server and its row shows it in place, rejecting one
 * cancels it with the reject reason and drops its row.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AssignedOrderJobTest {

    @Test
    public void theDriverAcceptsOneOfferedOrderAndRejectsTheOther() throws Exception {
        MainActivity main = Screens.logIn(DriverSession.DRIVER);
        DriverSession.locatedAt(10.7769, 106.7009);
        Backend server = StandInServer.backend();
        RecyclerView list = ((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.recycler_view);
        int rows = list.getAdapter().getItemCount();

        Screens.tap(main, "Receive");

        assertEquals("purchasing", server.order("LS9001").get("status").getAsString());
        assertEquals(501, server.order("LS9001").get("shipperId").getAsInt());
        assertEquals(rows, list.getAdapter().getItemCount());
        Screens.drawn(main, "Purchasing");

        list.scrollBy(0, list.getHeight());
        Screens.settle();
        Screens.tap(main, "Reject");

        assertEquals("cancel", server.order("LS9003").get("status").getAsString());
        assertEquals(Resources.getString(R.string.message_shipper_reject_order),
                server.order("LS9003").get("shipperNote").getAsString());
        assertEquals(rows - 1, list.getAdapter().getItemCount());
        assertNull(Screens.find(list, "LS9003"));
    }
}
