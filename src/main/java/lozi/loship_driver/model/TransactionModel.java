/*
 * One wallet transaction: its action, the change to each wallet part (income, Lozi debt, bonus,
 * advance, overbalance), timestamps, and links to the order or withdraw request behind it.
 * getMoney folds the five changes into one signed amount, and the sign rule depends on the action.
 * getAction never returns null.
 */
package lozi.loship_driver.model;

import java.util.Date;

import lozi.loship_driver.model.defination.TransactionAction;

public class TransactionModel extends BaseModel {
    private TransactionAction action;
    private double advanceChange;
    private double bonusChange;
    private Date createdAt;
    private int id;
    private double incomeChange;
    private double loziDebtChange;
    private OrderModel order;
    private double overbalanceChange;
    private Date updatedAt;
    private WithdrawModel withdrawRequest;

    public TransactionAction getAction() {
        // A missing action is reported as TransactionAction.UNKNOWN, so callers can switch on the
        // result without a null check.
        return action == null ? TransactionAction.UNKNOWN : action;
    }

    public double getAdvanceChange() {
        return advanceChange;
    }

    public double getBonusChange() {
        return bonusChange;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public double getIncomeChange() {
        return incomeChange;
    }

    public double getLoziDebtChange() {
        return loziDebtChange;
    }

    /**
     * Sums the five changes. DEPOSIT, ADVANCE and DEPOSIT_CASH give the absolute value. WITHDRAW
     * negates the sum with advanceChange subtracted instead of added. Any other action, or none,
     * gives the plain sum. Example: incomeChange -100, advanceChange 20 and the rest 0 give a sum
     * of -80, but WITHDRAW gives -1 * (-100 - 20) = 120.
     */
    public Double getMoney() {
        Double money = incomeChange + loziDebtChange + bonusChange + advanceChange + overbalanceChange;
        // This reads the field rather than getAction, so this null test is what keeps the switch
        // below from throwing NullPointerException.
        if (action == null)
            return money;
        switch (action) {
            case DEPOSIT:
            case ADVANCE:
            case DEPOSIT_CASH:
                return Math.abs(money);
            case WITHDRAW:
                return -1 * (incomeChange + loziDebtChange + bonusChange - advanceChange + overbalanceChange);
        }
        return money;
    }

    public OrderModel getOrder() {
        return order;
    }

    public double getOverbalance() {
        return overbalanceChange;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public WithdrawModel getWithdrawRequest() {
        return withdrawRequest;
    }

    public void setAction(TransactionAction action) {
        this.action = action;
    }

    public void setAdvanceChange(double advanceChange) {
        this.advanceChange = advanceChange;
    }

    public void setBonusChange(double bonusChange) {
        this.bonusChange = bonusChange;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIncomeChange(double incomeChange) {
        this.incomeChange = incomeChange;
    }

    public void setLoziDebtChange(double loziDebtChange) {
        this.loziDebtChange = loziDebtChange;
    }

    public void setOrder(OrderModel order) {
        this.order = order;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
