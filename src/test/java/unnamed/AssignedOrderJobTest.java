package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lozi.loship_driver.model.OrderModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 5 (accept or reject assigned orders): the Orders tab lists the orders offered to the driver;
 * accepting one starts its purchase on the server and updates its row, rejecting one cancels it
 * with the reject reason and drops its row.
 */
@RunWith(RobolectricTestRunner.class)
public class AssignedOrderJobTest {

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    private static List<String> codes(List<OrderModel> rows) {
        List<String> out = new ArrayList<>();
        for (OrderModel row : rows) {
            out.add(row.getCode());
        }
        return out;
    }

    @Test
    public void theDriverAcceptsOneOfferedOrderAndRejectsTheOther() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        DriverSession.locatedAt(10.7769, 106.7009);
        RecordingOrderView tab = new RecordingOrderView();
        OrderListPresenter2 presenter = new OrderListPresenter2(tab);

        presenter.refreshOrders();
        settle(() -> tab.saw("orders"));
        assertEquals(Arrays.asList("LS9001", "LS9003", "LZ9004"), codes(tab.rows));

        presenter.acceptOrder("LS9001");
        settle(() -> tab.saw("update"));
        assertTrue(tab.calls.toString(), tab.calls.contains("update LS9001 PURCHASING"));
        assertEquals("purchasing", server.order("LS9001").get("status").getAsString());
        assertEquals(501, server.order("LS9001").get("shipperId").getAsInt());

        presenter.rejectOrder("LS9003");
        settle(() -> tab.saw("remove"));
        assertTrue(tab.calls.toString(), tab.calls.contains("remove LS9003"));
        assertEquals("cancel", server.order("LS9003").get("status").getAsString());
        assertEquals(Resources.getString(lozi.loship_driver.R.string.message_shipper_reject_order),
                server.order("LS9003").get("shipperNote").getAsString());
        assertEquals(Arrays.asList("LS9001", "LZ9004"), codes(tab.rows));
    }
}
