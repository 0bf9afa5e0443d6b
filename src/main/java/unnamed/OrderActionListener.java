package unnamed;

import lozi.loship_driver.model.OrderModel;

/**
 * The action buttons of an order row on the Orders tab: receive it, confirm it bought, or reset
 * the swipe buttons after a dialog was left.
 */
public interface OrderActionListener {
    void showToast2(String orderCode);

    void onOrderSelected(OrderModel order);

    void onAction();
}
