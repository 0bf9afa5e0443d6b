/*
 * Describes one payment option with its method, fee, balance, selection flag and, optionally, its
 * PaymentMethodModel. Instances come from four constructors that set different subsets of fields.
 * getMethod turns an unset method into UNKNOW, so callers can switch on it without a null check.
 */
package lozi.loship_driver.model.payment_fee_method;

import lozi.loship_driver.model.BaseModel;

public class PaymentFeeMethod extends BaseModel {
    /**
     * A shared static instance with COD and a fee of 0.0, so setter calls on it are seen by every
     * holder of DefaultCOD.
     */
    public static PaymentFeeMethod DefaultCOD = new PaymentFeeMethod(PaymentMethodName.COD, 0);
    private double balance;
    private double fee;
    private int id;
    private boolean isSelected;
    private PaymentMethodName method;
    private PaymentMethodModel paymentMethod;

    public PaymentFeeMethod() {
    }

    /**
     * Boxes the primitive field, so the result is non-null; it is 0.0 when no balance was set.
     */
    public Double getBalance() {
        return Double.valueOf(this.balance);
    }

    public double getFee() {
        return this.fee;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Returns UNKNOW when method is null, for example after the no-argument constructor or the fee
     * constructor called with a null method.
     */
    public PaymentMethodName getMethod() {
        PaymentMethodName paymentMethodName = this.method;
        if (paymentMethodName == null) {
            return PaymentMethodName.UNKNOW;
        }
        return paymentMethodName;
    }

    public PaymentMethodModel getPaymentMethod() {
        return this.paymentMethod;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Auto-unboxing means a null argument throws NullPointerException.
     */
    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMethod(PaymentMethodName method) {
        this.method = method;
    }

    public void setPaymentMethod(PaymentMethodModel paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Chosen over the primitive overload only when a Double object is passed; a null balance
     * throws on unboxing.
     */
    public PaymentFeeMethod(int id, PaymentMethodName method, Double balance) {
        this.id = id;
        this.method = method;
        this.balance = balance.doubleValue();
    }

    /**
     * The int fee widens to double, so 15000 becomes 15000.0; id stays 0 and balance 0.0.
     */
    public PaymentFeeMethod(PaymentMethodName method, int fee) {
        this.method = method;
        this.fee = (double) fee;
    }

    /**
     * Chosen for a primitive double balance; fee stays 0.0 and paymentMethod stays null.
     */
    public PaymentFeeMethod(int id, PaymentMethodName method, double balance) {
        this.id = id;
        this.method = method;
        this.balance = balance;
    }

    /**
     * Sets the fee rather than the balance, which stays 0.0.
     */
    public PaymentFeeMethod(int id, PaymentMethodName method, double fee, PaymentMethodModel paymentMethod) {
        this.id = id;
        this.method = method;
        this.fee = fee;
        this.paymentMethod = paymentMethod;
    }
}
