/*
 * Collects the inputs for one payment transaction: method, option, amount and deposit amount, bank
 * code, a buy-for-others flag with its owner, and a package id. Each field has a plain getter and
 * setter, with no checks and no links between fields. A caller must set every value it needs
 * before the object is used.
 */
package lozi.loship_driver.model.charge_money;

import lozi.loship_driver.model.BaseModel;
import lozi.loship_driver.model.insurances.OwnerFamilyRequest;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

public class CreateTransactionPaymentData extends BaseModel {
    private PaymentMethodName paymentMethod;
    private PaymentOptionModel paymentOption;
    /**
     * A boxed Double, so an unset amount is null, and unboxing it to a double throws a
     * NullPointerException.
     */
    private Double amount;
    /**
     * The field is named isBuyForOthers, but its accessors are isBuyForOthers() and
     * setBuyForOthers(). It is false until set.
     */
    private boolean isBuyForOthers;
    private Double depositAmount;
    private String bankCode;
    private OwnerFamilyRequest owner;
    /**
     * A primitive int, so an unset package id reads 0.
     */
    private int registerPackageId;

    public Double getAmount() {
        return amount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public Double getDepositAmount() {
        return depositAmount;
    }

    public OwnerFamilyRequest getOwner() {
        return owner;
    }

    public PaymentMethodName getPaymentMethod() {
        return paymentMethod;
    }

    public PaymentOptionModel getPaymentOption() {
        return paymentOption;
    }

    public int getRegisterPackageId() {
        return registerPackageId;
    }

    public boolean isBuyForOthers() {
        return isBuyForOthers;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBuyForOthers(boolean isBuyForOthers) {
        this.isBuyForOthers = isBuyForOthers;
    }

    public void setDepositAmount(Double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setOwner(OwnerFamilyRequest owner) {
        this.owner = owner;
    }

    public void setPaymentMethod(PaymentMethodName paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentOption(PaymentOptionModel paymentOption) {
        this.paymentOption = paymentOption;
    }

    public void setRegisterPackageId(int registerPackageId) {
        this.registerPackageId = registerPackageId;
    }
}
