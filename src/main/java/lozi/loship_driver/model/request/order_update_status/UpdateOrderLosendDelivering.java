/*
 * Requests a delivering status change carrying one photo string.
 */
package lozi.loship_driver.model.request.order_update_status;

import lozi.loship_driver.model.defination.OrderStatus;

@SuppressWarnings("unused")
public class UpdateOrderLosendDelivering extends RequestUpdateOrderStatus {
    private String deliveryingPhoto;

    public UpdateOrderLosendDelivering(OrderStatus status, String trackingData, String deliveryingPhoto) {
        super(status, trackingData);
        this.deliveryingPhoto = deliveryingPhoto;
    }

    /**
     * getPhoto and setPhoto read and write deliveryingPhoto, despite their shorter names.
     */
    public String getPhoto() {
        return deliveryingPhoto;
    }

    public void setPhoto(String photo) {
        this.deliveryingPhoto = photo;
    }
}
