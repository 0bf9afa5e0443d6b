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
}
