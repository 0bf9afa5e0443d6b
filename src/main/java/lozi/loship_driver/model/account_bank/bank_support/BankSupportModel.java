/*
 * Read-only record of a supported bank: id, name, national name, alias, whether registration is
 * allowed and its fee. There are only getters, so nothing here sets the fields.
 */
package lozi.loship_driver.model.account_bank.bank_support;

import lozi.loship_driver.model.BaseModel;

public class BankSupportModel extends BaseModel {

    private boolean allowRegister;
    /**
     * Stored as a float, so an unset fee reads 0.0.
     */
    private float registerFee;
    private String alias;
    private int id;
    private String name;
    private String nationalName;

    public String getAlias() {
        return alias;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNationalName() {
        return nationalName;
    }

    public float getRegisterFee() {
        return registerFee;
    }

    public boolean isAllowRegister() {
        return allowRegister;
    }
}
