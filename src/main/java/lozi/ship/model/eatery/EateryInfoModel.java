/*
 * Holds an eatery's fee and promotion data and turns a distance into fees. getShippingFee(double)
 * scales currentShippingFee by the distance, rounds down to a multiple of 1000 and raises the
 * result to minimumShippingFee when it falls below. getExtraDistanceFee(double) charges perKmFee
 * for each started 1000 units beyond the ExtraDistanceFeeModel threshold, and never charges less
 * than its minFee.
 */
package lozi.ship.model.eatery;

import java.util.List;

import lozi.core.model.BaseModel;
import lozi.ship.model.ExtraDistanceFeeModel;
import lozi.ship.model.ExtraFeesModel;
import lozi.ship.model.PromotionModel;

public class EateryInfoModel extends BaseModel {
    private float minimumShippingFee;
    private float currentShippingFee;
    private List<PromotionModel> promotions;
    private float shippingFee;
    private ExtraDistanceFeeModel extraDistanceFee;
    private float parkingFee;
    private int orderCount;
    private boolean isHonored;
    private List<ExtraFeesModel> extraFees;

    public float getCurrentShippingFee() {
        return currentShippingFee;
    }

    public ExtraDistanceFeeModel getExtraDistanceFee() {
        return extraDistanceFee;
    }

    public List<ExtraFeesModel> getExtraFees() {
        return extraFees;
    }

    public float getMinimumShippingFee() {
        return minimumShippingFee;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public float getParkingFee() {
        return parkingFee;
    }

    public List<PromotionModel> getPromotions() {
        return promotions;
    }

    public float getShippingFee() {
        return shippingFee;
    }

    public boolean isHonored() {
        return isHonored;
    }

    public void setCurrentShippingFee(float currentShippingFee) {
        this.currentShippingFee = currentShippingFee;
    }

    public void setExtraDistanceFee(ExtraDistanceFeeModel extraDistanceFee) {
        this.extraDistanceFee = extraDistanceFee;
    }

    public void setExtraFees(List<ExtraFeesModel> extraFees) {
        this.extraFees = extraFees;
    }

    public void setHonored(boolean honored) {
        isHonored = honored;
    }

    public void setMinimumShippingFee(float minimumShippingFee) {
        this.minimumShippingFee = minimumShippingFee;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setParkingFee(float parkingFee) {
        this.parkingFee = parkingFee;
    }

    public void setPromotions(List<PromotionModel> promotions) {
        this.promotions = promotions;
    }

    public void setShippingFee(float shippingFee) {
        this.shippingFee = shippingFee;
    }

    /**
     * extraDistanceFee must be set, because a null value throws NullPointerException. Example:
     * threshold 3000 and distance 5500.7 give 2500 extra, which rounds up to 3 km; at 5000 per km
     * that is 15000, which beats a minFee of 10000. Below the threshold the km count is 0 or
     * negative, so minFee is charged.
     */
    public double getExtraDistanceFee(double distance) {
        // The int cast drops the fraction before the subtraction, so Math.ceil has nothing left to
        // round here.
        double extraDistanceInMeters = Math.ceil((int) distance - getExtraDistanceFee().getDistanceToApply());
        double minFee = getExtraDistanceFee().getMinFee();
        double extraDistanceInKms = Math.ceil(extraDistanceInMeters / 1000);
        double extraDistanceFee = extraDistanceInKms * getExtraDistanceFee().getPerKmFee();
        return Math.max(minFee, extraDistanceFee);
    }

    public double getShippingFee(double distance) {
        // Example: a fee of 5000 at distance 3700 gives 5000 × 3.7 = 18500, which is floored to
        // 18000; a minimumShippingFee of 20000 then lifts the result to 20000.
        double roundedShippingFee = Math.floor((double) currentShippingFee * (distance / 1000) / 1000) * 1000;
        roundedShippingFee = roundedShippingFee < minimumShippingFee ? minimumShippingFee : roundedShippingFee;
        // After the minimum check the result can only be negative if minimumShippingFee itself is
        // negative.
        roundedShippingFee = roundedShippingFee < 0 ? 0 : roundedShippingFee;
        return roundedShippingFee;
    }
}
