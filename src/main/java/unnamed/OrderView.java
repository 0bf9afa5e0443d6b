package unnamed;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_driver.model.OrderModel;

/**
 * Screen of the assigned orders (Orders tab, stand-by list), as OrderListPresenter2 drives it.
 * The abstract calls are the ones every such screen answers; the defaults are the parts only one
 * of the screens shows (check-in row, tabs, ranking, counters) and do nothing elsewhere.
 */
public interface OrderView extends BaseView2 {

    void removeOrderAt(int position);

    void updateOrderAt(int position, OrderModel order);

    void showOrders(List<? extends OrderModel> orders);

    void appendOrders(List<? extends OrderModel> orders);

    void callCustomer(String phone, String code);

    void showRecipientChanged(String phone, String nameReceiver, String nameOwner, String code);

    void showPhoneChooser(String[] phones, Function0<Unit> onCalled);

    void dialPhone(String phone);

    /** The order to confirm as bought: asks for the price and the bill. */
    default void showOrderDetail(OrderModel order) {
        updateOrder(order);
    }

    void updateOrder(OrderModel order);

    void openOrderInfo(OrderModel order);

    void requestPhoneNumber();

    void requestDirectionPhoto();

    void showLocationNotFound();

    void onCheckInOutSuccess(boolean isCheckIn);

    void onCheckInOutFailed(boolean isOnline, int shipperState, String errorMessage);

    void showShipperStatus(boolean isOnline, int shipperState, boolean isAutoAcceptOrderEnabled);

    void showDialog(DialogFragment dialog);

    void showSuccess(String message);

    void showError(String message);

    void updateLocationRequest(int minDistanceMeters, int minIntervalSeconds);

    void requestCallPermission();

    /** A tap on "receive" in an order row. */
    void showToast2(String orderCode);

    default void showError2(String message) {
        showError(message);
    }

    default void stopRefreshing() {
    }

    // Orders tab only.

    default void showDialog() {
    }

    default void setNotificationCount(int number) {
    }

    default void showPendingOrders(int orderCount) {
    }

    default void showEmptyList() {
    }

    default void showOrderTab() {
    }

    default void showPendingTab() {
    }

    default void showOrderPlaceholder() {
    }

    default void showRankingPlaceholder() {
    }

    default void openRanking() {
    }

    default void showAddMoneyPrompt(double minMoneyAllowOrder) {
    }

    default void requestLocationSettings() {
    }

    default void resetState() {
    }

    // Stand-by list only.

    default void onNotImplemented() {
    }

    default void hideListEmptyView() {
    }

    default void onRefreshDone() {
    }

    default void onPageSelected(int position) {
    }

    default void onDistanceUpdated(double distance) {
    }

    default void onBackReady() {
    }

    default void onHideContent() {
    }

    default void onLoadComplete(int itemCount) {
    }

    default void onRetry() {
    }

    default void onShowEmpty() {
    }

    default void onShowContent() {
    }

    default void requestStoragePermission() {
    }

    default void clearFindViewCache() {
    }

    default void setLoading() {
    }

    default void onCompleteOrder(OrderModel order) {
    }

    default void removeOrder(OrderModel order) {
    }

    default void showAlertBox2(String orderCode) {
    }
}
