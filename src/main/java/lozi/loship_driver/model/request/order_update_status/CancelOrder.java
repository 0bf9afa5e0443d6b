/*
 * Requests a cancel-style status change. It adds an optional shipper note and an optional photo to
 * the status and tracking data held by the base class.
 */
package lozi.loship_driver.model.request.order_update_status;

import lozi.loship_driver.model.defination.OrderStatus;

public class CancelOrder extends RequestUpdateOrderStatus {
    private String shipperNote;
    private String eateryPhoto;

    public CancelOrder(OrderStatus status, String trackingData) {
        super(status, trackingData);
    }

    /**
     * The only way to set the note after construction; there are no getters for either field.
     */
    public void setShipperNote(String shipperNote) {
        this.shipperNote = shipperNote;
    }

    public CancelOrder(OrderStatus status, String trackingData, String shipperNote) {
        super(status, trackingData);
        this.shipperNote = shipperNote;
    }

    /**
     * The only constructor that sets eateryPhoto, so in the other forms it stays null.
     */
    public CancelOrder(OrderStatus status, String trackingData, String shipperNote, String eateryPhoto) {
        super(status, trackingData);
        this.shipperNote = shipperNote;
        this.eateryPhoto = eateryPhoto;
    }
}
