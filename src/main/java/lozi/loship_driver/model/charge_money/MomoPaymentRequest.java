/*
 * Payment request carrying a customer number, an amount, a data string, a deposit amount, a
 * buy-for-others flag with its owner, and a package id. It does not extend BaseModel, and its
 * numbers are primitives, so none of them can be null.
 */
package lozi.loship_driver.model.charge_money;

import lozi.loship_driver.model.insurances.OwnerFamilyRequest;

public class MomoPaymentRequest {

    private String customerNumber;
    /**
     * A float, unlike the Double used in CreateTransactionPaymentData, so it holds only about
     * seven significant digits. For example, 1234567.8 is stored as 1234567.75, because floats
     * near that size step in units of 0.125.
     */
    private float amount;
    private String data;
    /**
     * A double while amount is a float, so the two hold different precision.
     */
    private double depositAmount;
    private boolean isBuyForOthers;
    private OwnerFamilyRequest owner;
    private int registerPackageId;

    public float getAmount() {
        return amount;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getData() {
        return data;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public OwnerFamilyRequest getOwner() {
        return owner;
    }

    public int getRegisterPackageId() {
        return registerPackageId;
    }

    public boolean isBuyForOthers() {
        return isBuyForOthers;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setBuyForOthers(boolean isBuyForOthers) {
        this.isBuyForOthers = isBuyForOthers;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setOwner(OwnerFamilyRequest owner) {
        this.owner = owner;
    }

    public void setRegisterPackageId(int registerPackageId) {
        this.registerPackageId = registerPackageId;
    }
}
