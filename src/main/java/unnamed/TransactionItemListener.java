package unnamed;

import lozi.loship_driver.model.OrderModel;

/**
 * A transaction row: a tap on a transaction of an order opens that order.
 */
public interface TransactionItemListener {
    void openOrderDetail(OrderModel order);
}
