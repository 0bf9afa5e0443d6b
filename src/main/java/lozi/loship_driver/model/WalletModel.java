/*
 * Snapshot of a shipper's wallet split into parts. getBalance combines five of them into one
 * figure, while expend and proceeds are only carried along and never enter it.
 */
package lozi.loship_driver.model;

public class WalletModel extends BaseModel {
    private double advance;
    private double bonus;
    private double expend;
    private double income;
    private double loziDebt;
    private double overbalance;
    private double proceeds;


    public double getAdvance() {
        return advance;
    }

    /**
     * Advance counts against the balance and the other four parts add to it. For example, income
     * 500, loziDebt -100, bonus 50, advance 200 and overbalance 0 give 250.
     * WithdrawModel.getWithdrawMoney negates this same formula.
     */
    public double getBalance() {
        return income + loziDebt + bonus - advance + overbalance;
    }

    public double getBonus() {
        return bonus;
    }

    public double getExpend() {
        return expend;
    }

    public double getIncome() {
        return income;
    }

    public double getLoziDebt() {
        return loziDebt;
    }

    public double getOverbalance() {
        return overbalance;
    }

    public double getProceeds() {
        return proceeds;
    }

    public void setAdvance(double advance) {
        this.advance = advance;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public void setLoziDebt(double loziDebt) {
        this.loziDebt = loziDebt;
    }

}
