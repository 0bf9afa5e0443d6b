/*
 * Describes a payment method by id and PaymentMethodName, with flags for whether a bank is
 * required and whether tokenization is enabled, plus an optional BankModel. PaymentFeeMethod can
 * reference one of these alongside its fee and balance.
 */
package lozi.loship_driver.model.payment_fee_method;

import lozi.loship_driver.model.BaseModel;
import lozi.loship_driver.model.account_bank.BankModel;

public class PaymentMethodModel extends BaseModel {
    /**
     * Null unless setBankModel is called; neither constructor fills it.
     */
    private BankModel bankModel;
    private int id;
    private boolean isBankRequired;
    private boolean isTokenizationEnabled;
    private PaymentMethodName method;

    public PaymentMethodModel() {
    }

    public BankModel getBankModel() {
        return this.bankModel;
    }

    public int getId() {
        return this.id;
    }

    public PaymentMethodName getMethod() {
        return this.method;
    }

    public boolean isBankRequired() {
        return this.isBankRequired;
    }

    public boolean isTokenizationEnabled() {
        return this.isTokenizationEnabled;
    }

    public void setBankModel(BankModel bankModel) {
        this.bankModel = bankModel;
    }

    public void setBankRequired(boolean isBankRequired) {
        this.isBankRequired = isBankRequired;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMethod(PaymentMethodName method) {
        this.method = method;
    }

    public void setTokenizationEnabled(boolean isTokenizationEnabled) {
        this.isTokenizationEnabled = isTokenizationEnabled;
    }

    /**
     * Copies method, id and both flags into the new instance; bankModel is left null.
     */
    public PaymentMethodModel(PaymentMethodName method, int id, boolean isTokenizationEnabled, boolean isBankRequired, double balance) {
        this.method = method;
        this.id = id;
        this.isTokenizationEnabled = isTokenizationEnabled;
        this.isBankRequired = isBankRequired;
    }
}
