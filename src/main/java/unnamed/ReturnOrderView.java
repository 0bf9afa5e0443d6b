package unnamed;

import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.insurances.RequestReportOrder;

/**
 * View contract for the return-order screen; every method is a one-way UI command with no result.
 */
public interface ReturnOrderView extends BaseView2 {
    void showData(ViewData item);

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
     * The caller supplies the done callback alongside the permission names.
     */
    void requestPermissions(String[] requestPermissions, Function0<Unit> done);

    void showDriverInfo(String bookByPhone, String driverName, String driverAvatarUrl, String driverPhone);

    void showOrderCancelled(OrderModel it);

    void showOrderCompleted(OrderModel it);

    void showError(String errCode);

    void showToastMessage(String message);
}
