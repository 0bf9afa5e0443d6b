/*
 * Shipper profile that also carries a CitizenCardResponseModel; a sibling of ShipperModelRequest,
 * so both share the ShipperModel fields but their citizenCard types differ.
 */
package lozi.loship_driver.model;

import lozi.loship_driver.model.account_bank.register.CitizenCardResponseModel;

public class ShipperModelResponse extends ShipperModel{
    private CitizenCardResponseModel citizenCard;
    public CitizenCardResponseModel getCitizenCard() {
        return citizenCard;
    }
    public void setCitizenCard(CitizenCardResponseModel citizenCard) {
        this.citizenCard = citizenCard;
    }
}
