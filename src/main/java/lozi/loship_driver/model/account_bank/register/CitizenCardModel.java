/*
 * Base for the request and response card models, holding the fields they share (card number,
 * issuing city id and full address) as public fields with plain getters and setters.
 */
package lozi.loship_driver.model.account_bank.register;

import lozi.loship_driver.model.BaseModel;

public class CitizenCardModel extends BaseModel {
    public String fullAddress;
    /**
     * A primitive int, so an unset city reads 0 rather than null.
     */
    public int issueCityId;
    public String number;

    public String getFullAddress() {
        return fullAddress;
    }

    public int getIssueCityId() {
        return issueCityId;
    }

    public String getNumber() {
        return number;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setIssueCityId(int issueCityId) {
        this.issueCityId = issueCityId;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
