package unnamed;

import lozi.loship_driver.model.OrderModel;

/**
 * Receives the OrderModel that was selected.
 */
public interface OrderCallback {
    void onOrderSelected(OrderModel orderModel);
}
