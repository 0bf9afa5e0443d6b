/*
 * Holds a single commission value as a double, with no range checks.
 */
package lozi.loship_driver.model;

public class EateryPartnerShipModel extends BaseModel {
    private double commissionValue;

    public double getCommissionValue() {
        return commissionValue;
    }

    public void setCommissionValue(double commissionValue) {
        this.commissionValue = commissionValue;
    }
}
