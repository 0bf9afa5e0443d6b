package lozi.loship_driver.model.account_bank;

import lozi.loship_driver.model.BaseModel;

/**
 * A bank account the driver registered, that withdrawals can be sent to.
 */
public class AccountBankShipperModel extends BaseModel {
    private int id;
    private String name;
    private String number;
    private BankModel bank;

    public int getId() {
        return id;
    }

    /** The account holder's name. */
    public String getName() {
        return name;
    }

    /** The account (or card) number. */
    public String getNumber() {
        return number;
    }

    public BankModel getBank() {
        return bank;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setBank(BankModel bank) {
        this.bank = bank;
    }
}
