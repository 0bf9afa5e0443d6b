/*
 * View callbacks that show an order, an error message or a toast.
 */
package unnamed;

import lozi.loship_driver.model.OrderModel;

public interface OrderView2 extends BaseView {
    void showError(String message);
    void showOrder(OrderModel orderModel);
    void showToast(String message);
}
