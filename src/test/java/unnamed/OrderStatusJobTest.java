package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 6 (work an order through its statuses): on the order detail the driver receives the order,
 * confirms the purchase with the bill, and marks it done; each step changes the order on the
 * server and the screen shows the order the server answers with, the last one as finished.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderStatusJobTest {

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    private static final String ORDER = "LS9001";

    private static String status(Backend server) {
        return server.order(ORDER).get("status").getAsString();
    }

    @Test
    public void theDriverReceivesBuysDeliversAndFinishesAnOrder() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        DriverSession.locatedAt(10.7769, 106.7009);
        RecordingOrderDetail screen = new RecordingOrderDetail();
        OrderPresenter presenter = new OrderPresenter(screen);

        presenter.showMessage(ORDER);
        settle(() -> screen.count("received") == 1);
        assertTrue(screen.calls.toString(), screen.calls.contains("received ASSIGNING"));

        presenter.requestOrderUpdate(ORDER);
        settle(() -> screen.count("delivered") == 1);
        assertEquals("purchasing", status(server));
        assertTrue(screen.calls.toString(), screen.calls.contains("delivered PURCHASING"));

        presenter.showOrderAddress(screen.shown);
        assertTrue(screen.calls.contains("confirmBuy " + ORDER));
        presenter.showAmount(82000.0, "https://upload.example/images/1.jpg");
        settle(() -> screen.count("delivered") == 2);
        assertEquals("deliverying", status(server));
        assertEquals(82000, server.order(ORDER).get("billValue").getAsInt());

        presenter.showToast(ORDER);
        settle(() -> screen.count("delivered") == 3);
        assertEquals("done", status(server));
        assertTrue(screen.calls.toString(), screen.calls.contains("finished DONE"));
    }

    @Test
    public void anOrderNotYetOnItsWayCannotBeMarkedDone() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        DriverSession.locatedAt(10.7769, 106.7009);
        RecordingOrderDetail screen = new RecordingOrderDetail();
        OrderPresenter presenter = new OrderPresenter(screen);
        presenter.showMessage(ORDER);
        settle(() -> screen.count("received") == 1);

        presenter.showToast(ORDER);
        settle(() -> screen.count("note") > 0);

        assertEquals("assigning", status(server));
        assertEquals(0, screen.count("delivered"));
        assertTrue(screen.calls.toString(), screen.calls.contains("note " + Resources.getString(lozi.loship_driver.R.string.message_error)));
    }
}
