/*
 * Write-only body with a bank id, branch, name and account number, filled through setters and
 * offering no getters.
 */
package lozi.loship_driver.model.account_bank.add_bank_account;

import lozi.loship_driver.model.BaseModel;

public class BankBodyRequest extends BaseModel {
    private int bankId;
    /**
     * bankId and bankBranch are primitive ints, so either one reads 0 when its setter is never
     * called.
     */
    private int bankBranch;
    private String name;
    private String number;

    public void setBankBranch(int bankBranch) {
        this.bankBranch = bankBranch;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
