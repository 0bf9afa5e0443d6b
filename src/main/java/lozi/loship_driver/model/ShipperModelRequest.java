/*
 * Shipper profile that also carries a CitizenCardRequestModel; it inherits every ShipperModel
 * field and accessor and adds only this citizenCard pair.
 */
package lozi.loship_driver.model;

import lozi.loship_driver.model.account_bank.register.CitizenCardRequestModel;

public class ShipperModelRequest extends ShipperModel {
    private CitizenCardRequestModel citizenCard;

    public CitizenCardRequestModel getCitizenCard() {
        return citizenCard;
    }

    public void setCitizenCard(CitizenCardRequestModel citizenCard) {
        this.citizenCard = citizenCard;
    }
}
