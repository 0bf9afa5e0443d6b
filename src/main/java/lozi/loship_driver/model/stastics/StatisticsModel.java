/*
 * Carries driver statistics with setters for each value: bonus, income, shipping fee, bonus points
 * and a distance stored in metres, which its getter reports in whole kilometres.
 */
package lozi.loship_driver.model.stastics;

import lozi.loship_driver.model.BaseModel;

public final class StatisticsModel extends BaseModel {
    /**
     * The Float fields are boxed and may be null if never set, while the int fields default to 0.
     */
    private Float bonus;
    private Float income;
    private int meterTransitDistance;
    private Float shippingFee;
    private int bonusPoint;

    public Float getBonus() {
        return bonus;
    }

    public int getBonusPoint() {
        return bonusPoint;
    }

    public Float getIncome() {
        return income;
    }

    /**
     * Integer division truncates, so 2999 metres gives 2 and anything under 1000 gives 0.
     */
    public int getKmTransitDistance() {
        return meterTransitDistance / 1000;
    }

    public Float getShippingFee() {
        return shippingFee;
    }

    public void setBonus(Float bonus) {
        this.bonus = bonus;
    }

    public void setBonusPoint(int bonusPoint) {
        this.bonusPoint = bonusPoint;
    }

    public void setIncome(Float income) {
        this.income = income;
    }

    public void setMeterTransitDistance(int meterTransitDistance) {
        this.meterTransitDistance = meterTransitDistance;
    }

    public void setShippingFee(Float shippingFee) {
        this.shippingFee = shippingFee;
    }
}
