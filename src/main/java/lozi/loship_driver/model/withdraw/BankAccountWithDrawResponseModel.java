/*
 * Read-only holder for a bank account used in withdrawals: its bank, a name, an account number and
 * a deletion time.
 */
package lozi.loship_driver.model.withdraw;

import lozi.loship_driver.model.BaseModel;
import lozi.loship_driver.model.account_bank.BankModel;

public class BankAccountWithDrawResponseModel extends BaseModel {
    private BankModel bank;
    /**
     * Kept as raw text; nothing here parses it into a date.
     */
    private String deletedAt;
    private String name;
    private String number;

    public BankModel getBank() {
        return bank;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
