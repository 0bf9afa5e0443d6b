/*
 * Records each call an order presenter makes on its detail view as a short text label, in the
 * order the calls arrive, so tests can check which screen updates happened, how many and in what
 * sequence. The two order-showing calls also keep the order they were given, and a test can pass
 * that order back into the presenter. Several labels differ from the method names, so tests must
 * match the labels written here and not the method names.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.insurances.RequestReportOrder;

/** Records what OrderPresenter asks of the order detail screen. */
class RecordingOrderDetail implements ReturnOrderView {
    /**
     * Every recorded call in arrival order. A label is one word, sometimes followed by a status,
     * code, message or phone number; tests read the list directly or through count.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * The order from the latest showOrderReceived or showOrderDelivered call, or null until one of
     * them runs. The other show methods leave it unchanged.
     */
    OrderModel shown;

    /**
     * Counts the labels that start with the prefix, so "received" matches both "received
     * PURCHASING" and "received PURCHASING standby"; a prefix also matches any longer word that
     * begins with it. Returns 0 when nothing is recorded.
     */
    int count(String prefix) {
        int n = 0;
        for (String call : calls) {
            if (call.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Keeps the order, then records a label such as "received PURCHASING standby" for an order in
     * stand-by, or "delivered DELIVERED" with no suffix otherwise. The status is read here, so a
     * null order throws.
     */
    private void show(String what, OrderModel order) {
        shown = order;
        calls.add(what + " " + order.getStatus() + (order.isStandbying() ? " standby" : ""));
    }

    @Override public void showOrderReceived(OrderModel model) { show("received", model); }
    @Override public void showOrderDelivered(OrderModel orderModel) { show("delivered", orderModel); }
    /**
     * Records only the status, under the label "finished", and does not change shown.
     */
    @Override public void showOrderStatus(OrderModel orderModel, boolean isLoadingFromFireBase) { calls.add("finished " + orderModel.getStatus()); }
    @Override public void showOrderCompleted(OrderModel it) { calls.add("confirmBuy " + it.getCode()); }
    @Override public void showNote(String snapshot) { calls.add("note " + snapshot); }
    @Override public void showSuccess(String successMessage) { calls.add("success"); }
    @Override public void showSuccessMessage() { calls.add("closed"); }
    /**
     * Recorded under the label "noLocation", so tests looking for this call must search for that
     * text.
     */
    @Override public void dismissLoading() { calls.add("noLocation"); }
    @Override public void showData(DialogFragment item) { calls.add("dialog"); }
    @Override public void closeView() { calls.add("closeView"); }
    /**
     * Records nothing, like showProgress, so tests cannot assert on these two calls.
     */
    @Override public void hideKeyboard() { }
    @Override public void showNetworkError() { calls.add("askPhone"); }
    @Override public void showProgress(int current, int total) { }
    @Override public void showRetry() { calls.add("reported"); }
    @Override public void showEmptyState() { calls.add("reportFailed"); }
    @Override public void showReportOrder(RequestReportOrder orderModel) { calls.add("report"); }
    @Override public void showMessage(String cancelCode, String description) { calls.add("message"); }
    @Override public void showOrderDetail(OrderModel it) { calls.add("detail"); }
    @Override public void requestPermissions(String[] requestPermissions, Function0<Unit> done) { calls.add("permissions"); }
    @Override public void showDriverInfo(String bookByPhone, String driverName, String driverAvatarUrl, String driverPhone) { calls.add("driverInfo"); }
    @Override public void showOrderCancelled(OrderModel it) { calls.add("cancelScreen"); }
    @Override public void showError(String errCode) { calls.add("error " + errCode); }
    @Override public void showToastMessage(String message) { calls.add("toast " + message); }
    @Override public void callPhone(String phone) { calls.add("call " + phone); }
    @Override public void onContactClicked(String phone, String name, String description, String code) { calls.add("contact"); }
    @Override public void confirmCallCustomer(String phone, String code) { calls.add("confirmCall"); }
    @Override public void showPhoneChooser(String[] phoneNumbers, Function0<Unit> onCalled) { calls.add("phoneChooser"); }
    @Override public void requestPhoneNumber() { calls.add("requestPhoneNumber"); }
    @Override public void requestOrderPhoto() { calls.add("requestOrderPhoto"); }
}
