package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.DialogFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.TimeActionModel;
import lozi.loship_driver.model.defination.OrderStatus;
import lozi.loship_driver.model.defination.TimeActionType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Orders tab drops an assigned order once its time to receive has run out (job 5): an order
 * still ASSIGNING whose remove_order time (seconds) has passed since it was received leaves both the
 * presenter's list and the screen; orders in time, or already taken, stay.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListPresenter2ExpiryTest {

    private RecordingView view;
    private OrderListPresenter2 presenter;

    @Before
    public void setUp() {
        LoshipPreferences.getInstance(RuntimeEnvironment.getApplication());
        view = new RecordingView();
        presenter = new OrderListPresenter2(view);
    }

    private static OrderModel order(String code, OrderStatus status, long secondsAgo, long secondsToReceive) {
        OrderModel order = new OrderModel();
        order.setCode(code);
        order.setStatus(status);
        order.setReceivedTime(System.currentTimeMillis() - secondsAgo * 1000L);
        order.setTimeActions(Collections.singletonList(new TimeActionModel(TimeActionType.REMOVE_ORDER, secondsToReceive)));
        return order;
    }

    @SuppressWarnings("unchecked")
    private List<OrderModel> orders() throws Exception {
        Field field = OrderListPresenter2.class.getDeclaredField("orders");
        field.setAccessible(true);
        return (List<OrderModel>) field.get(presenter);
    }

    private void setOrders(List<OrderModel> orders) throws Exception {
        Field field = OrderListPresenter2.class.getDeclaredField("orders");
        field.setAccessible(true);
        field.set(presenter, orders);
    }

    private static List<String> codes(List<OrderModel> orders) {
        List<String> codes = new ArrayList<>();
        for (OrderModel order : orders) {
            codes.add(order.getCode());
        }
        return codes;
    }

    @Test
    public void expiredAssigningOrdersAreDropped() throws Exception {
        List<OrderModel> orders = new ArrayList<>();
        orders.add(order("LATE1", OrderStatus.ASSIGNING, 30, 20));
        // Right behind another expired one: it moves into the freed slot and must be checked too.
        orders.add(order("LATE2", OrderStatus.ASSIGNING, 45, 20));
        // 10 s of 20 s used: still in time (the allowed time is in seconds, the clock in ms).
        orders.add(order("IN_TIME", OrderStatus.ASSIGNING, 10, 20));
        // Already accepted: its receive window no longer matters.
        orders.add(order("TAKEN", OrderStatus.PURCHASING, 300, 20));
        setOrders(orders);

        presenter.checkOrderTimeout("LATE1");

        assertEquals(java.util.Arrays.asList("IN_TIME", "TAKEN"), codes(orders()));
        // The screen removed the same rows, each at the index it had at that moment.
        assertEquals(java.util.Arrays.asList(0, 0), view.removed);
    }

    /** An Orders tab that records which rows the presenter removes. */
    static final class RecordingView implements OrderView {
        final List<Integer> removed = new ArrayList<>();

        @Override public void removeOrderAt(int position) { removed.add(position); }
        @Override public void updateOrderAt(int position, OrderModel order) { }
        @Override public void showOrders(List<? extends OrderModel> orders) { }
        @Override public void appendOrders(List<? extends OrderModel> orders) { }
        @Override public void callCustomer(String phone, String code) { }
        @Override public void showRecipientChanged(String phone, String nameReceiver, String nameOwner, String code) { }
        @Override public void showPhoneChooser(String[] phones, Function0<Unit> onCalled) { }
        @Override public void dialPhone(String phone) { }
        @Override public void updateOrder(OrderModel order) { }
        @Override public void openOrderInfo(OrderModel order) { }
        @Override public void requestPhoneNumber() { }
        @Override public void requestDirectionPhoto() { }
        @Override public void showLocationNotFound() { }
        @Override public void onCheckInOutSuccess(boolean isCheckIn) { }
        @Override public void onCheckInOutFailed(boolean isOnline, int shipperState, String errorMessage) { }
        @Override public void showShipperStatus(boolean isOnline, int shipperState, boolean isAutoAcceptOrderEnabled) { }
        @Override public void showDialog(DialogFragment dialog) { }
        @Override public void showSuccess(String message) { }
        @Override public void showError(String message) { }
        @Override public void updateLocationRequest(int minDistanceMeters, int minIntervalSeconds) { }
        @Override public void requestCallPermission() { }
        @Override public void showToast2(String orderCode) { }
    }
}
