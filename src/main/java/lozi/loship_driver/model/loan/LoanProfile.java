/*
 * Loan profile as the client builds it for a LoanRequest. It extends LoanProfileBase with four
 * document sections: citizen card, family register, vehicle and vehicle registration certificate.
 * Each section is set through its own setter and stays null until set. LoanProfileResponse has the
 * same shape, with response types in place of these.
 */
package lozi.loship_driver.model.loan;

public class LoanProfile extends LoanProfileBase {
    private CitizenCard citizenCard;
    private FamilyRegister familyRegister;
    private Vehicle vehicle;
    private VehicleRegistrationCertificate vehicleRegistrationCertificate;

    public CitizenCard getCitizenCard() {
        return citizenCard;
    }

    public FamilyRegister getFamilyRegister() {
        return familyRegister;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public VehicleRegistrationCertificate getVehicleRegistrationCertificate() {
        return vehicleRegistrationCertificate;
    }

    public void setCitizenCard(CitizenCard citizenCard) {
        this.citizenCard = citizenCard;
    }

    public void setFamilyRegister(FamilyRegister familyRegister) {
        this.familyRegister = familyRegister;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void setVehicleRegistrationCertificate(VehicleRegistrationCertificate vehicleRegistrationCertificate) {
        this.vehicleRegistrationCertificate = vehicleRegistrationCertificate;
    }
}
