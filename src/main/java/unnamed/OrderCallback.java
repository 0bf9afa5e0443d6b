/*
 * Order selection callback; implementers may skip onOrderChanged, which does nothing by default.
 */
package unnamed;

import lozi.loship_driver.model.OrderModel;

public interface OrderCallback {
    void onOrderSelected(OrderModel orderModel);

    default void onOrderChanged(OrderModel orderModel) {
    }
}
