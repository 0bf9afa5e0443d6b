/*
 * Requests the delivering status with a bill amount, a photo string and, optionally, contribution
 * data.
 */
package lozi.loship_driver.model.request.order_update_status;

import lozi.loship_driver.model.defination.OrderStatus;
import lozi.loship_driver.model.request.contribute.ContributeData;

public class UpdateOrderDelivering extends RequestUpdateOrderStatus {

    private double billValue;
    private String photo;
    private ContributeData eateryContributionRequest;

    /**
     * The argument named bill is stored in the field photo.
     */
    public UpdateOrderDelivering(OrderStatus status, String trackingData, double billValue, String bill) {
        super(status, trackingData);
        this.billValue = billValue;
        this.photo = bill;
    }

    /**
     * Identical to the four-argument form, which leaves eateryContributionRequest null.
     */
    public UpdateOrderDelivering(OrderStatus status, String trackingData, double billValue, String bill, ContributeData eateryContributionRequest) {
        super(status, trackingData);
        this.billValue = billValue;
        this.photo = bill;
        this.eateryContributionRequest = eateryContributionRequest;
    }
}
