/*
 * Wraps the order attached to a notification; null when the notification has no order.
 */
package lozi.loship_driver.model.notification;

import lozi.loship_driver.model.BaseModel;

public class NotificationObjectModel extends BaseModel {
    private OrderNotiModel order;


    public OrderNotiModel getOrder() {
        return order;
    }

    public void setOrder(OrderNotiModel order) {
        this.order = order;
    }

}
