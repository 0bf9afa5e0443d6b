/*
 * Event keyed ORDER_LINE_CHANGED that carries the changed order; mOrder is public, so getOrder
 * returns whatever was last assigned, null included.
 */
package lozi.loship_driver.model.events;

import lozi.loship_driver.model.OrderModel;

public class OrderLineChangedEvent extends Event {

    public OrderModel mOrder;

    public OrderLineChangedEvent(OrderModel orderModel) {
        super("ORDER_LINE_CHANGED");
        mOrder = orderModel;
    }

    public OrderModel getOrder() {
        return mOrder;
    }
}
