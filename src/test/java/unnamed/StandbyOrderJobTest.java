package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;

import lozi.loship_driver.R;
import lozi.loship_driver.Screens;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.screens.orderstandby.activity.OrderStandbyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;
import standin.StandInServer;

/**
 * Job 7 (stand-by orders): a driver who has taken an order and waits at the merchant puts it on
 * stand-by from its detail; the server marks it so, and the stand-by list counts it among the
 * orders waiting on the driver; there one whose stand-by has ended, confirmed received, shows the
 * time it leaves by, while one still standing by can't be confirmed yet.
 */
@RunWith(RobolectricTestRunner.class)
public class StandbyOrderJobTest {

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    private static final String ORDER = "LS9001";

    private static String pendingAfterRefresh() throws InterruptedException {
        RecordingOrderView list = new RecordingOrderView();
        new OrderListPresenter2(list).refreshOrderList();
        settle(() -> list.saw("pending"));
        return list.calls.get(list.calls.size() - 1);
    }

    @Test
    public void aTakenOrderPutOnStandbyJoinsTheStandbyList() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        DriverSession.locatedAt(10.7769, 106.7009);
        RecordingOrderDetail detail = new RecordingOrderDetail();
        OrderPresenter presenter = new OrderPresenter(detail);
        presenter.showMessage(ORDER);
        settle(() -> detail.count("received") == 1);
        presenter.requestOrderUpdate(ORDER);
        settle(() -> detail.count("delivered") == 1);
        // the other offered order and the two stand-by ones still wait on the driver; the taken one does not
        assertEquals("pending 3", pendingAfterRefresh());

        presenter.showOrder(detail.shown);
        settle(() -> detail.count("received") == 2);

        assertTrue(detail.calls.toString(), detail.calls.contains("received PURCHASING standby"));
        assertTrue(server.order(ORDER).get("isStandbying").getAsBoolean());
        assertEquals("purchasing", server.order(ORDER).get("status").getAsString());
        assertEquals("pending 4", pendingAfterRefresh());
    }

    @Test
    public void aStandbyOrderConfirmedReceivedShowsWhenItLeaves() throws Exception {
        MainActivity main = Screens.logIn(DriverSession.DRIVER);
        DriverSession.locatedAt(10.7769, 106.7009);
        Screens.tap(main, "waiting in stand-by");
        OrderStandbyActivity standby = Screens.open(main, OrderStandbyActivity.class);
        RecyclerView list = standby.findViewById(R.id.recycler_view);
        list.scrollBy(0, list.getHeight() * 3);
        Screens.settle();
        // LZ9006 still stands by: its button is grey and takes no tap
        View last = list.getChildAt(list.getChildCount() - 1);
        assertNotNull(Screens.find(last, "LZ9006"));
        assertFalse(Screens.find(last, "Confirm received").isEnabled());

        // LZ9004's stand-by has ended: its button takes the tap
        Screens.tap(standby, "Confirm received");
        ((EditText) standby.findViewById(R.id.edt_price)).setText("45000");
        Screens.tap(standby, "Send");

        assertEquals("deliverying", StandInServer.backend().order("LZ9004").get("status").getAsString());
        // the seeded time it leaves by, on its row brought back into view
        list.scrollToPosition(2);
        Screens.settle();
        Screens.drawn(standby, "Leave by " + new SimpleDateFormat("HH:mm dd/MM").format(Date.from(Instant.parse("2026-12-16T10:30:00Z"))));
    }
}
