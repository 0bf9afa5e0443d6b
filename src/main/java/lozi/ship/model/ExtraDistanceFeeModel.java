/*
 * Describes a distance surcharge: the distance at which it starts, a minimum fee and a fee per
 * kilometre.
 */
package lozi.ship.model;

import lozi.core.model.BaseModel;

public class ExtraDistanceFeeModel extends BaseModel {
    /**
     * EateryInfoModel.getExtraDistanceFee subtracts this value from the trip distance, so it must
     * be in the same unit as that distance.
     */
    private int distanceToApply;
    private float minFee;
    private float perKmFee;


    public int getDistanceToApply() {
        return distanceToApply;
    }

    public float getMinFee() {
        return minFee;
    }

    public float getPerKmFee() {
        return perKmFee;
    }

    public void setDistanceToApply(int distanceToApply) {
        this.distanceToApply = distanceToApply;
    }

    public void setMinFee(float minFee) {
        this.minFee = minFee;
    }

    public void setPerKmFee(float perKmFee) {
        this.perKmFee = perKmFee;
    }
}
