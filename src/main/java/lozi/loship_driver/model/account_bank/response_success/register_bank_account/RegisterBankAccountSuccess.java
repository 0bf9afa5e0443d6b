/*
 * Read-only account record combining its id, the holder's name, phone, birthday and address, a
 * BankModel, and the card in response form with a String date and front and back photos. There are
 * only getters, so the values must be set other than through this class's methods.
 */
package lozi.loship_driver.model.account_bank.response_success.register_bank_account;

import lozi.loship_driver.model.BaseModel;
import lozi.loship_driver.model.account_bank.BankModel;
import lozi.loship_driver.model.account_bank.register.CitizenCardResponseModel;

public class RegisterBankAccountSuccess extends BaseModel {
    private BankModel bank;

    private String birthday;

    private CitizenCardResponseModel citizenCard;

    private String fullAddress;

    private int id;

    private String name;

    private String phoneNumber;

    public BankModel getBank() {
        return bank;
    }

    public String getBirthday() {
        return birthday;
    }

    public CitizenCardResponseModel getCitizenCard() {
        return citizenCard;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
