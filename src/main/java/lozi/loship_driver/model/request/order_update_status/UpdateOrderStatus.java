/*
 * Requests a generic status change that can carry a shipper note.
 */
package lozi.loship_driver.model.request.order_update_status;

import lozi.loship_driver.model.defination.OrderStatus;

@SuppressWarnings("unused")
public class UpdateOrderStatus extends RequestUpdateOrderStatus {
    private String shipperNote;

    /**
     * Leaves shipperNote null, and nothing in this class can set it afterwards.
     */
    public UpdateOrderStatus(OrderStatus status, String trackingData) {
        super(status, trackingData);
    }

    public UpdateOrderStatus(OrderStatus status, String trackingData, String shipperNote) {
        super(status, trackingData);
        this.shipperNote = shipperNote;
    }

}
