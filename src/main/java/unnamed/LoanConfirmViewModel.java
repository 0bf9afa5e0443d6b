/*
 * Holds the three form steps of a loan application and the chosen loan amount, and converts
 * between them and the server models. Companion.create fills the steps from a LoanProfileResponse;
 * buildLoanRequest reads them back into a LoanRequest holding vehicle, registration, citizen card
 * and family register data plus the applicant's contact details. In the request, each photo is
 * referenced by its uploaded name where set, otherwise by its path. Equality and hashing cover all
 * four fields.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.model.loan.CitizenCard;
import lozi.loship_driver.model.loan.FamilyRegister;
import lozi.loship_driver.model.loan.ImageBase;
import lozi.loship_driver.model.loan.LoanProfile;
import lozi.loship_driver.model.loan.LoanProfileResponse;
import lozi.loship_driver.model.loan.LoanRequest;
import lozi.loship_driver.model.loan.PhotosDocument;
import lozi.loship_driver.model.loan.Vehicle;
import lozi.loship_driver.model.loan.VehicleRegistrationCertificate;
import lozi.loship_driver.model.loan.photo_vehicle.PhotosVehicle;
import lozi.ship.model.CityModel;
import lozi.upload.model.PhotoInfoModel;

public final class LoanConfirmViewModel {
    // --- <editor-fold desc="Companion" defaultstate="collapsed">
    public static final Companion Companion = new Companion(null);
    // --- </editor-fold>

    // --- <editor-fold desc="Inner fields" defaultstate="collapsed">
    public double loanPackageMoney;
    /**
     * Step one supplies the vehicle and registration certificate photos, step two the citizen card
     * number, place, date and photos, and step three the family register photos and contact
     * details.
     */
    public IdPhotoGroup stepOneViewModel;
    public CitizenCardState stepTwoViewModel;
    public OtherPhotoGroup stepThreeViewModel;
    // --- </editor-fold>

    public LoanConfirmViewModel(IdPhotoGroup stepOneViewModel, CitizenCardState stepTwoViewModel, OtherPhotoGroup stepThreeViewModel, double loanPackageMoney) {
        this.stepOneViewModel = stepOneViewModel;
        this.stepTwoViewModel = stepTwoViewModel;
        this.stepThreeViewModel = stepThreeViewModel;
        this.loanPackageMoney = loanPackageMoney;
    }

    public final double getLoanPackageMoney() {
        return this.loanPackageMoney;
    }

    public final IdPhotoGroup getStepOneViewModel() {
        return this.stepOneViewModel;
    }

    public final OtherPhotoGroup getStepThreeViewModel() {
        return this.stepThreeViewModel;
    }

    public final CitizenCardState getStepTwoViewModel() {
        return this.stepTwoViewModel;
    }

    /**
     * Builds each nested model from the step objects and attaches them all to one LoanProfile. The
     * three step fields are dereferenced directly, so none may be null.
     */
    public final LoanRequest buildLoanRequest() {
        LoanRequest loanRequest = new LoanRequest();

        // Vehicle model
        Vehicle vehicleModel = new Vehicle();
        PhotosVehicle photoVehicle = new PhotosVehicle();

        // Each photo prefers its uploaded name and falls back to its path
        String name;
        // A null photo gives null, a photo with a name gives that name, and a photo whose name is
        // null gives its path. The name is assigned inside the condition so that it can be reused
        // without a second getter call.
        name = (this.stepOneViewModel.getNumberPlatePhoto() == null || (name = stepOneViewModel.getNumberPlatePhoto().getLoziName()) == null) ? stepOneViewModel.getNumberPlatePhoto() != null ? stepOneViewModel.getNumberPlatePhoto().getLoziPath() : null : name;
        photoVehicle.setNumberPlate(name);
        if (stepOneViewModel.getSidePhoto() == null || (name = stepOneViewModel.getSidePhoto().getLoziName()) == null) {
            name = stepOneViewModel.getSidePhoto() != null ? stepOneViewModel.getSidePhoto().getLoziPath() : null;
        }
        photoVehicle.setSide(name);
        vehicleModel.setPhotosVehicle(photoVehicle);

        // Vehicle registration certificate model
        VehicleRegistrationCertificate vehicleRegistrationCertificateModel = new VehicleRegistrationCertificate();
        PhotosDocument photoDocument = new PhotosDocument();
        String photoInfoModel1;
        // Back and front registration photos follow the same name-then-path rule as the vehicle
        // photos.
        photoInfoModel1 = (this.stepOneViewModel.getRegistrationBackPhoto() == null || (photoInfoModel1 = stepOneViewModel.getRegistrationBackPhoto().getLoziName()) == null) ? stepOneViewModel.getRegistrationBackPhoto() != null ? stepOneViewModel.getRegistrationBackPhoto().getLoziPath() : null : photoInfoModel1;
        photoDocument.setBack(photoInfoModel1);
        if (stepOneViewModel.getRegistrationFrontPhoto() == null || (photoInfoModel1 = stepOneViewModel.getRegistrationFrontPhoto().getLoziName()) == null) {
            photoInfoModel1 = stepOneViewModel.getRegistrationFrontPhoto() != null ? stepOneViewModel.getRegistrationFrontPhoto().getLoziPath() : null;
        }
        photoDocument.setFront(photoInfoModel1);
        vehicleRegistrationCertificateModel.setPhotos(photoDocument);

        // Citizen card model
        CitizenCard citizenCard = new CitizenCard();
        // The issue date sent is the seconds value that create stores in cardDateFormat, not the
        // dd/MM/yyyy display string.
        citizenCard.setIssueDate(stepTwoViewModel.getCardDateFormat());
        citizenCard.setNumber(stepTwoViewModel.getCardId());
        citizenCard.setIssuePlace(stepTwoViewModel.getCardPlace());
        PhotosDocument cardPhoto = new PhotosDocument();
        String photoInfoModel2;
        photoInfoModel2 = (this.stepTwoViewModel.getCardPhotoBack() == null || (photoInfoModel2 = stepTwoViewModel.getCardPhotoBack().getLoziName()) == null) ? stepTwoViewModel.getCardPhotoBack() != null ? stepTwoViewModel.getCardPhotoBack().getLoziPath() : null : photoInfoModel2;
        cardPhoto.setBack(photoInfoModel2);
        if (stepTwoViewModel.getCardPhotoFront() == null || (photoInfoModel2 = stepTwoViewModel.getCardPhotoFront().getLoziName()) == null) {
            photoInfoModel2 = stepTwoViewModel.getCardPhotoFront() != null ? stepTwoViewModel.getCardPhotoFront().getLoziPath() : null;
        }
        cardPhoto.setFront(photoInfoModel2);
        citizenCard.setPhotos(cardPhoto);

        // Family register model
        FamilyRegister familyRegisterModel = new FamilyRegister();
        List<String> ls = new ArrayList<>();
        // A null photo list leaves the family register with an empty list rather than null.
        // collectionSizeOrDefault only presizes the buffer, using 10 when the iterable is not a
        // Collection.
        Iterable<PhotoInfoModel> ls1 = stepThreeViewModel.getFamilyRegisterPhotos();
        if (ls1 != null) {
            Collection<String> lsUrl1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ls1, 10));
            for (PhotoInfoModel photoInfoModel3 : ls1)
                lsUrl1.add((photoInfoModel3.getLoziName() != null) ? photoInfoModel3.getLoziName() : photoInfoModel3.getLoziPath());
            ls.addAll(lsUrl1);
        }
        familyRegisterModel.setPhotos(ls);

        // Loan profile
        LoshipPreferences sharePref = LoshipPreferences.getInstance();
        // The stored profile is used only when step three has no full name; in that case the
        // profile and its name must both be non-null.
        ProfileModel profile = sharePref.getUserProfile();
        LoanProfile loanProfile = new LoanProfile();
        loanProfile.setPhoneNumber(stepThreeViewModel.getPhoneNumber());
        loanProfile.setFullName((stepThreeViewModel.getFullName() != null) ? stepThreeViewModel.getFullName() : profile.getName().getFull());
        loanProfile.setFullAddress(stepThreeViewModel.getFullAddress());
        loanProfile.setVehicle(vehicleModel);
        loanProfile.setCitizenCard(citizenCard);
        loanProfile.setFamilyRegister(familyRegisterModel);
        loanProfile.setVehicleRegistrationCertificate(vehicleRegistrationCertificateModel);

        // Loan request
        loanRequest.setLoanProfile(loanProfile);
        // The double amount is narrowed to float, so values beyond float precision are rounded,
        // e.g. 16,777,217 becomes 16,777,216.
        loanRequest.setLoanValue((float) loanPackageMoney);
        return loanRequest;
    }

    // --- <editor-fold desc="equals, hashCode, toString" defaultstate="collapsed">
    @Override
    public boolean equals(Object obj) {
        // Returns true at once for the same instance. Otherwise all three steps must match by
        // Objects.equals, and the amounts must match by Double.compare, which counts NaN as equal
        // to itself and 0.0 as unequal to -0.0.
        if (this != obj) {
            if (obj instanceof LoanConfirmViewModel) {
                LoanConfirmViewModel loanConfirmViewModel = (LoanConfirmViewModel) obj;
                if (Objects.equals(this.stepOneViewModel, loanConfirmViewModel.stepOneViewModel) && Objects.equals(this.stepTwoViewModel, loanConfirmViewModel.stepTwoViewModel) && Objects.equals(this.stepThreeViewModel, loanConfirmViewModel.stepThreeViewModel)) {
                    if (Double.compare(this.loanPackageMoney, loanConfirmViewModel.loanPackageMoney) == 0) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines step one, step two, step three and then the amount, multiplying by 31 at each
        // stage, with a null step counting as 0. Double.hashCode agrees with the Double.compare
        // test in equals, so equal objects get equal hashes.
        return ((((((stepOneViewModel != null ? stepOneViewModel.hashCode() : 0) * 31) + (stepTwoViewModel != null ? stepTwoViewModel.hashCode() : 0)) * 31) + (stepThreeViewModel != null ? stepThreeViewModel.hashCode() : 0)) * 31) + (Double.valueOf(loanPackageMoney).hashCode());
    }

    @Override
    public String toString() {
        return "LoanConfirmViewModel(stepOneViewModel=" + stepOneViewModel + ", stepTwoViewModel=" + stepTwoViewModel + ", stepThreeViewModel=" + stepThreeViewModel + ", loanPackageMoney=" + loanPackageMoney + ")";
    }
    // --- </editor-fold>

    // --- <editor-fold desc="Companion" defaultstate="collapsed">
    public static final class Companion {

        public Companion() {
        }

        /**
         * Creates fresh step objects and copies each image's url and name into a PhotoInfoModel.
         * It then pairs the steps with loanPackage. lsCity is set whether or not a response
         * exists.
         */
        public final LoanConfirmViewModel create(LoanProfileResponse response, double loanPackage, List<? extends CityModel> lsCity) {
            IdPhotoGroup stepOne = new IdPhotoGroup();
            CitizenCardState stepTwo = new CitizenCardState();
            OtherPhotoGroup stepThree = new OtherPhotoGroup();

            stepTwo.setCityModels(lsCity);
            // A null response yields empty step models but for the city list. Otherwise every
            // nested part of the response is dereferenced, so each one must be present.
            if (response != null) {
                // Step 1
                stepOne.setNumberPlatePhoto(new PhotoInfoModel(response.getVehicle().getPhotos().getNumberPlate().getUrl(), response.getVehicle().getPhotos().getNumberPlate().getName()));
                stepOne.setSidePhoto(new PhotoInfoModel(response.getVehicle().getPhotos().getSide().getUrl(), response.getVehicle().getPhotos().getSide().getName()));
                stepOne.setRegistrationFrontPhoto(new PhotoInfoModel(response.getVehicleRegistrationCertificate().getPhotosVerhicel().getFront().getUrl(), response.getVehicleRegistrationCertificate().getPhotosVerhicel().getFront().getName()));
                stepOne.setRegistrationBackPhoto(new PhotoInfoModel(response.getVehicleRegistrationCertificate().getPhotosVerhicel().getBack().getUrl(), response.getVehicleRegistrationCertificate().getPhotosVerhicel().getBack().getName()));

                // Step 2
                stepTwo.setCardPhotoFront(new PhotoInfoModel(response.getCitizenCard().getPhoto().getFront().getUrl(), response.getCitizenCard().getPhoto().getFront().getName()));
                stepTwo.setCardPhotoBack(new PhotoInfoModel(response.getCitizenCard().getPhoto().getBack().getUrl(), response.getCitizenCard().getPhoto().getBack().getName()));
                // The ISO issue date becomes epoch milliseconds. It is kept as a dd/MM/yyyy string
                // in the default time zone for display, and as whole seconds for buildLoanRequest;
                // for example, 1500000000123 ms becomes 1500000000.
                long timeMillis = DateUtils.parseIsoMillis(response.getCitizenCard().getIssueDate());
                Date date = new Date(timeMillis);
                SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy");
                stepTwo.setCardDate(formatDate.format(date));
                stepTwo.setCardDateFormat(date.getTime() / 1000);
                stepTwo.setCardId(response.getCitizenCard().getNumber());
                stepTwo.setCardPlace(response.getCitizenCard().getCityID());

                // Step 3
                Iterable<ImageBase> familyPhotos = response.getFamilyRegister().getPhotos();
                // familyPhotos must be non-null, because it is iterated directly. The copies are
                // then moved into a mutable list so that step three can add or remove photos.
                Collection<PhotoInfoModel> lsUrl = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(familyPhotos, 10));
                for (ImageBase photoImage : familyPhotos) {
                    lsUrl.add(new PhotoInfoModel(photoImage.getUrl(), photoImage.getName()));
                }
                stepThree.setFamilyRegisterPhotos(CollectionsKt.toMutableList(lsUrl));
                stepThree.setFullAddress(response.getFullAddress());
                stepThree.setPhoneNumber(response.getPhoneNumber());
                stepThree.setFullName(response.getFullName());
            }
            return new LoanConfirmViewModel(stepOne, stepTwo, stepThree, loanPackage);
        }

        /**
         * Takes a DefaultConstructorMarker, which the Companion field passes as null, ignores it
         * and delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    // --- </editor-fold>
}
