/*
 * Loan application: the duration in months, the requested amount and the LoanProfile with its
 * supporting documents.
 */
package lozi.loship_driver.model.loan;

import lozi.loship_driver.model.BaseModel;

public class LoanRequest extends BaseModel {

    /**
     * This is a primitive int, so an unset duration reads as 0, while loanValue is a Float and
     * stays null until set.
     */
    private int loanMonthDuration;
    private Float loanValue;
    private LoanProfile loanProfile;

    public int getLoanMonthDuration() {
        return loanMonthDuration;
    }

    public LoanProfile getLoanProfile() {
        return loanProfile;
    }

    public Float getLoanValue() {
        return loanValue;
    }

    public void setLoanMonthDuration(int loanMonthDuration) {
        this.loanMonthDuration = loanMonthDuration;
    }

    public void setLoanProfile(LoanProfile loanProfile) {
        this.loanProfile = loanProfile;
    }

    public void setLoanValue(Float loanValue) {
        this.loanValue = loanValue;
    }
}
