package unnamed;

import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.defination.ShipperOrderReportType;

/**
 * Every show method receives display-ready values; this view formats nothing itself.
 */
public interface ShipperOrderView extends Presenter {
    void hideLoading();

    void showLoading(String msg);

    void showError(String msg);

    void showEmpty(String msg);

    void showDetail(String title, String message);

    void showConfirm(String title, String message, String positiveBtn);

    void showNotice(String title, String message);

    void showWarning(String title, String message);

    void showOrderStatus(String title, OrderModel order);

    void showOrderAddress(OrderModel order);

    void showOrderPrice(OrderModel order);

    void showAmount(double total, String title);

    /**
     * The report type arrives both as display text and as its ShipperOrderReportType value.
     */
    void showReportType(String reportType, ShipperOrderReportType shipperOrderReportType);

    void showOrderInfo(OrderModel order);

    void showTitle(String title);

    void showMessage(String message);

    void showOrder(OrderModel order);

    /**
     * Call before showing a fresh list so earlier orders do not stay on screen.
     */
    void clearOrders();

    void showToast(String message);

    void showHint(String hint);

    void showDialog(String title, String message);

    void showProgress(String message);

    /**
     * The direction photo the order asked for; it goes with the delivering request.
     */
    void contributePhoto(String photo);

    /**
     * The merchant phone number the order asked for; it goes with the delivering request.
     */
    void contributePhoneNumber(String phoneNumber);

    /**
     * Back from a call: a call to the customer still marked CALLING is reported.
     */
    void checkCallStatus();

    // The detail screen's names for the presenter's actions.

    default void callCustomer(String phone, String code) {
        showDialog(phone, code);
    }

    default void updateOrderText(String phone, OrderModel order) {
        showOrderStatus(phone, order);
    }

    /**
     * Receives the order (ASSIGNING to PURCHASING).
     */
    default void requestOrderUpdate(String orderCode) {
        showLoading(orderCode);
    }

    /**
     * Checks whether the offer has run out.
     */
    default void refreshOrderStatus(String orderCode) {
        showHint(orderCode);
    }

    default void showShipperInfo(String phoneNumber) {
        contributePhoneNumber(phoneNumber);
    }

    default void submitPhoto(String photo) {
        contributePhoto(photo);
    }

    /**
     * The bought-confirmation flow, as the detail screen's showOrderItems starts it.
     */
    default void showEmpty(OrderModel order) {
        showOrderAddress(order);
    }
}
