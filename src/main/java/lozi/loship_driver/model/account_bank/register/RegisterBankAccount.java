/*
 * Payload for registering a bank account: the holder's name, phone, birthday and address, the
 * chosen bank's id, and the citizen card in its request form. Each field has a getter and setter
 * with no checks, so a caller must fill every value it needs before the object is used.
 */
package lozi.loship_driver.model.account_bank.register;

import lozi.loship_driver.model.BaseModel;

public class RegisterBankAccount extends BaseModel {
    /**
     * A primitive int, so an unset bank id reads 0.
     */
    private int bankId;
    /**
     * Held as text; no date format is parsed or checked here.
     */
    private String birthday;
    private String fullAddress;
    private String name;
    private String phoneNumber;
    private CitizenCardRequestModel citizenCard;

    public int getBankId() {
        return bankId;
    }

    public String getBirthday() {
        return birthday;
    }

    public CitizenCardRequestModel getCitizenCard() {
        return citizenCard;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCitizenCard(CitizenCardRequestModel citizenCard) {
        this.citizenCard = citizenCard;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
