package unnamed;

import lozi.loship_driver.model.OrderModel;

/**
 * Actions taken from the order shown on the detail screen: its row (the order's own actions, as
 * OrderActionListener names them for the order row) and its status item (report, support).
 */
public interface DetailListener extends OrderActionListener {

    void requestOrderUpdate(String orderCode);

    void refreshOrderStatus(String orderCode);

    void onOrderTextChanged(String text, OrderModel order);

    void cancelOrderAction(OrderModel order);

    void showOrderItemsFrom(OrderModel order);

    /**
     * The report choices of a finished order.
     */
    void onOrderChanged(OrderModel order);

    /**
     * Support for a cancelled order: save it, or report another reason.
     */
    void showSaveOrderDialog(OrderModel order);

    void hideKeyboard();

    /**
     * Receiving the order from its row.
     */
    @Override
    default void showToast2(String orderCode) {
        requestOrderUpdate(orderCode);
    }

    /**
     * An action of the row ran: the row's swipe buttons are reset.
     */
    @Override
    default void onAction() {
        hideKeyboard();
    }
}
