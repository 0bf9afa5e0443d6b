package unnamed;

import lozi.loship_driver.model.OrderModel;

/**
 * The order line editor (OrderEditorFragment).
 */
public interface OrderEditorView {

    void showOrderLines(OrderModel order);

    void showLoading();

    void hideLoading();

    void showError();
}
