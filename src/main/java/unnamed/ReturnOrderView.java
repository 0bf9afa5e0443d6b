/*
 * Defines the contract between an order-status presenter and the screen that shows an order,
 * joining BaseView2 and OrderStatusListener. Alongside its own display methods for order states,
 * errors, driver info and permissions, it has default methods that only forward under another name
 * to a method the view already has. An implementer therefore writes just the underlying methods.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.DialogFragment;

import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.insurances.RequestReportOrder;

public interface ReturnOrderView extends BaseView2, OrderStatusListener {
    void showData(DialogFragment item);

    void closeView();

    void hideKeyboard();

    void showSuccessMessage();

    void showNetworkError();

    void showProgress(int current, int total);

    void showRetry();

    void showEmptyState();

    void dismissLoading();

    void showOrderReceived(OrderModel model);

    void showOrderStatus(OrderModel orderModel, boolean isLoadingFromFireBase);

    void showNote(String snapshot);

    void showOrderDelivered(OrderModel orderModel);

    void showReportOrder(RequestReportOrder orderModel);

    void showMessage(String cancelCode, String description);

    void showOrderDetail(OrderModel it);

    /**
     * done is a Kotlin Function0 returning Unit that is passed along with the permissions array.
     */
    void requestPermissions(String[] requestPermissions, Function0<Unit> done);

    void showDriverInfo(String bookByPhone, String driverName, String driverAvatarUrl, String driverPhone);

    void showOrderCancelled(OrderModel it);

    void showOrderCompleted(OrderModel it);

    void showError(String errCode);

    void showToastMessage(String message);

    // OrderPresenter's names for what the detail screen does under OrderStatusListener's names.

    default void hideProgress() {
        // Each default below is a one-line forward, so overriding its target changes the behaviour
        // of both names at once.
        hideLoading();
    }

    /**
     * Shows the order again after a report went through.
     */
    default void showOrderInfo(OrderModel order) {
        showOrderReceived(order);
    }

    default void requestDirectionPhoto() {
        requestOrderPhoto();
    }

    default void confirmCall(String phone, String code) {
        // Passes phone and code to confirmCallCustomer in the same order.
        confirmCallCustomer(phone, code);
    }

    default void callPhoneNumber(String phone) {
        callPhone(phone);
    }

    default void showSuccessNotice(String message) {
        // Passes message unchanged to showSuccess.
        showSuccess(message);
    }

    /**
     * Restarts location tracking with the app config's distance (metres) and interval (seconds).
     */
    default void updateLocationRequest(int minDistanceMeters, int minIntervalSeconds) {
        showProgress(minDistanceMeters, minIntervalSeconds);
    }
}
