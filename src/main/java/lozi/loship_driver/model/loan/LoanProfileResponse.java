/*
 * Read-only counterpart of LoanProfile for returned data: the same four sections, typed as
 * response classes, for example CitizenCardResponse with a String issue date instead of a Long. It
 * has no setters.
 */
package lozi.loship_driver.model.loan;

public class LoanProfileResponse extends LoanProfileBase {
    private CitizenCardResponse citizenCard;
    private FamilyRegisterResponse familyRegister;
    private VehicleResponse vehicle;
    private VehicleRegistrationCertificateResponse vehicleRegistrationCertificate;

    public CitizenCardResponse getCitizenCard() {
        return citizenCard;
    }

    public FamilyRegisterResponse getFamilyRegister() {
        return familyRegister;
    }

    public VehicleResponse getVehicle() {
        return vehicle;
    }

    public VehicleRegistrationCertificateResponse getVehicleRegistrationCertificate() {
        return vehicleRegistrationCertificate;
    }
}
