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
 * Job 6 (work an order through its statuses), the rule the detail's done step rests on: the server
 * refuses to finish an order that is not on its way, and the screen tells the driver so. The job
 * itself goes through the screens in OrderDetailJobTest.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderStatusRuleTest {

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    private static final String ORDER = "LS9001";

    private static String status(Backend server) {
        return server.order(ORDER).get("status").getAsString();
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
