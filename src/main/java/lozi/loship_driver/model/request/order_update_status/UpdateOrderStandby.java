/*
 * Requests a standby status change with a standby flag and, optionally, contribution data.
 */
package lozi.loship_driver.model.request.order_update_status;

import lozi.loship_driver.model.defination.OrderStatus;
import lozi.loship_driver.model.request.contribute.ContributeData;

public class UpdateOrderStandby extends RequestUpdateOrderStatus {

    private boolean isStandbying;
    private ContributeData eateryContributionRequest;

    /**
     * Leaves eateryContributionRequest null, and the class has no getter or setter for that field.
     */
    public UpdateOrderStandby(OrderStatus status, String trackingData, boolean isStandbying) {
        super(status, trackingData);
        this.isStandbying = isStandbying;
    }

    public boolean isStandbying() {
        return isStandbying;
    }

    public UpdateOrderStandby(OrderStatus status, String trackingData, boolean isStandbying, ContributeData eateryContributionRequest) {
        super(status, trackingData);
        this.isStandbying = isStandbying;
        this.eateryContributionRequest = eateryContributionRequest;
    }
}
