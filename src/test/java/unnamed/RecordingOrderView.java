/*
 * Stands in for the order list view. Each call is logged as a text label, and the rows the
 * presenter shows, appends, updates or removes are copied into a list, so tests can check both
 * what was asked and the list that results. Removal and update act on rows by position, so
 * showOrders or appendOrders must have filled the list first.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_driver.model.OrderModel;

/** Records what OrderListPresenter2 asks of the Orders tab or the stand-by list. */
class RecordingOrderView implements OrderView {
    /**
     * Labels in arrival order, such as "orders 5", "remove LS9001" or "pending 3".
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Mirrors the list the presenter believes is on screen. The positions passed to removeOrderAt
     * and updateOrderAt index into this list.
     */
    final List<OrderModel> rows = new ArrayList<>();

    /**
     * True once any label starts with the prefix. "pending" matches both "pending 3" and the
     * "pending 0" that showEmptyList writes, which is what the stand-by test waits on.
     */
    boolean saw(String prefix) {
        for (String call : calls) {
            if (call.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the row out first and then records its code. A position outside rows throws
     * IndexOutOfBoundsException, as the List contract requires.
     */
    @Override public void removeOrderAt(int position) { calls.add("remove " + rows.remove(position).getCode()); }
    @Override public void updateOrderAt(int position, OrderModel order) {
        rows.set(position, order);
        calls.add("update " + order.getCode() + " " + order.getStatus());
    }
    /**
     * Replaces rows instead of adding to them, and records only the count, for example "orders 5".
     */
    @Override public void showOrders(List<? extends OrderModel> orders) {
        rows.clear();
        rows.addAll(orders);
        calls.add("orders " + orders.size());
    }
    /**
     * Adds rows without writing a label, so appended rows show up only in rows.
     */
    @Override public void appendOrders(List<? extends OrderModel> orders) { rows.addAll(orders); }
    @Override public void callCustomer(String phone, String code) { calls.add("callCustomer"); }
    @Override public void showRecipientChanged(String phone, String nameReceiver, String nameOwner, String code) { calls.add("recipientChanged"); }
    @Override public void showPhoneChooser(String[] phones, Function0<Unit> onCalled) { calls.add("phoneChooser"); }
    @Override public void dialPhone(String phone) { calls.add("dial " + phone); }
    @Override public void updateOrder(OrderModel order) { calls.add("updateOrder"); }
    @Override public void openOrderInfo(OrderModel order) { calls.add("orderInfo"); }
    @Override public void requestPhoneNumber() { calls.add("requestPhoneNumber"); }
    @Override public void requestDirectionPhoto() { calls.add("requestDirectionPhoto"); }
    @Override public void showLocationNotFound() { calls.add("locationNotFound"); }
    @Override public void onCheckInOutSuccess(boolean isCheckIn) { calls.add("checkedInOut " + isCheckIn); }
    @Override public void onCheckInOutFailed(boolean isOnline, int shipperState, String errorMessage) { calls.add("checkInOutFailed " + isOnline); }
    @Override public void showShipperStatus(boolean isOnline, int shipperState, boolean isAutoAcceptOrderEnabled) { calls.add("status " + isOnline); }
    @Override public void showDialog(DialogFragment dialog) { calls.add("dialog"); }
    @Override public void showSuccess(String message) { calls.add("success"); }
    @Override public void showError(String message) { calls.add("error " + message); }
    @Override public void updateLocationRequest(int minDistanceMeters, int minIntervalSeconds) { }
    @Override public void requestCallPermission() { calls.add("callPermission"); }
    @Override public void showToast2(String orderCode) { calls.add("toast " + orderCode); }
    @Override public void showPendingOrders(int orderCount) { calls.add("pending " + orderCount); }
    /**
     * An empty list is recorded as "pending 0", the same label showPendingOrders(0) gives, so a
     * test sees no difference between the two calls.
     */
    @Override public void showEmptyList() { calls.add("pending 0"); }
}
