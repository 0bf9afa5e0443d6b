/*
 * Returned loan result: amount, duration in months and a LoanStatus, with getters only; an unset
 * duration reads 0, and an unset amount or status reads null.
 */
package lozi.loship_driver.model.loan;

import lozi.loship_driver.model.BaseModel;

public class LoanReseponse extends BaseModel {
    private Float loanValue;
    private int loanMonthDuration;
    private LoanStatus status;

    public int getLoanMonthDuration() {
        return loanMonthDuration;
    }

    public Float getLoanValue() {
        return loanValue;
    }

    public LoanStatus getStatus() {
        return status;
    }
}
