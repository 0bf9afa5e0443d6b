/*
 * A withdraw request: its value and fee, status, payment method and bank account id, the shipper
 * who made it, a passcode and note, a CountFraudTransactionModel record, and the wallet parts the
 * request changes. getWithdrawMoney derives an amount from those wallet parts. value is a separate
 * stored figure that nothing here ties to them.
 */
package lozi.loship_driver.model;

import lozi.loship_driver.model.defination.WithdrawMethodType;
import lozi.loship_driver.model.defination.WithdrawStatus;

public class WithdrawModel extends BaseModel {
    /**
     * These five wallet parts feed getWithdrawMoney; toString prints all of them except
     * overbalance.
     */
    private double advance;
    private double bonus;
    private double income;
    private double loziDebt;
    private double overbalance;

    private int id;
    private double value;
    private WithdrawStatus status;
    private ShipperModel shipper;
    /**
     * Kept as a raw string, unlike the Date that TransactionModel uses for its createdAt.
     */
    private String createdAt;
    private int passcode;
    private String note;
    private CountFraudTransactionModel count;
    private WithdrawMethodType paymentMethod;
    private int bankAccountId;
    private double withdrawFee;

    public int getBankAccountId() {
        return bankAccountId;
    }


    public CountFraudTransactionModel getCount() {
        return count;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public int getPasscode() {
        return passcode;
    }


    public WithdrawMethodType getPaymentMethod() {
        return paymentMethod;
    }

    public ShipperModel getShipper() {
        return shipper;
    }

    public WithdrawStatus getStatus() {
        return status;
    }

    public double getValue() {
        return value;
    }

    public double getWithdrawFee() {
        return withdrawFee;
    }

    /**
     * Negates income + loziDebt + bonus - advance + overbalance, the same sum
     * WalletModel.getBalance uses and TransactionModel.getMoney applies for WITHDRAW. A request
     * that lowers income therefore shows as a positive amount: income -300 with the rest 0 gives
     * 300.
     */
    public double getWithdrawMoney() {
        return -1 * (income + loziDebt + bonus - advance + overbalance);
    }

    public void setBankAccountId(int bankAccountId) {
        this.bankAccountId = bankAccountId;
    }


    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPasscode(int passcode) {
        this.passcode = passcode;
    }


    public void setPaymentMethod(WithdrawMethodType paymentMethod) {
        this.paymentMethod = paymentMethod;
    }


    public void setShipper(ShipperModel shipper) {
        this.shipper = shipper;
    }

    public void setStatus(WithdrawStatus status) {
        this.status = status;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Lists the id, creation time, value, status, shipper, note, passcode, four wallet parts,
        // count, payment method and bank account id; overbalance and withdrawFee are not included.
        return "WithdrawModel{" +
                "id=" + id +
                ", createdAt='" + createdAt + '\'' +
                ", value=" + value +
                ", status=" + status +
                ", shipper=" + shipper +
                ", note='" + note + '\'' +
                ", passcode=" + passcode +
                ", advance=" + advance +
                ", bonus=" + bonus +
                ", loziDebt=" + loziDebt +
                ", income=" + income +
                ", count=" + count +
                ", paymentMethod=" + paymentMethod +
                ", bankAccountId=" + bankAccountId +
                '}';
    }
}
