/*
 * Requests a status change with only the status and tracking data from the base class, adding no
 * fields of its own.
 */
package lozi.loship_driver.model.request.order_update_status;

import lozi.loship_driver.model.defination.OrderStatus;

public final class UpdateOrderLoxeDelivering extends RequestUpdateOrderStatus {

    public UpdateOrderLoxeDelivering(OrderStatus status, String trackingData) {
        super(status, trackingData);
    }
}
