package unnamed;

import lozi.loship_driver.model.OrderModel;

/**
 * Receives the order after it has changed.
 */
public interface OrderCallback {
    void onOrderChanged(OrderModel orderModel);
}
