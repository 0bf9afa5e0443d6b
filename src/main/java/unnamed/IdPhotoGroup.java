package unnamed;

import java.util.Objects;

import lozi.upload.model.PhotoInfoModel;

/**
 * First loan step: the vehicle's photos (number plate, side) and both sides of its registration
 * certificate. The step is complete once all four are set.
 */
public final class IdPhotoGroup {
    public PhotoInfoModel numberPlatePhoto;
    public PhotoInfoModel sidePhoto;
    public PhotoInfoModel registrationFrontPhoto;
    public PhotoInfoModel registrationBackPhoto;

    public final PhotoInfoModel getNumberPlatePhoto() {
        return numberPlatePhoto;
    }

    public final void setNumberPlatePhoto(PhotoInfoModel photo) {
        this.numberPlatePhoto = photo;
    }

    public final PhotoInfoModel getSidePhoto() {
        return sidePhoto;
    }

    public final void setSidePhoto(PhotoInfoModel photo) {
        this.sidePhoto = photo;
    }

    public final PhotoInfoModel getRegistrationFrontPhoto() {
        return registrationFrontPhoto;
    }

    public final void setRegistrationFrontPhoto(PhotoInfoModel photo) {
        this.registrationFrontPhoto = photo;
    }

    public final PhotoInfoModel getRegistrationBackPhoto() {
        return registrationBackPhoto;
    }

    public final void setRegistrationBackPhoto(PhotoInfoModel photo) {
        this.registrationBackPhoto = photo;
    }

    /**
     * The photo the shipper took for the registration certificate's front.
     */
    public final void selectPhoto(PhotoInfoModel photo) {
        this.registrationFrontPhoto = photo;
    }

    /**
     * The photo the shipper took for the registration certificate's back.
     */
    public final void removePhoto(PhotoInfoModel photo) {
        this.registrationBackPhoto = photo;
    }

    /**
     * The photo the shipper took of the number plate.
     */
    public final void failPhoto(PhotoInfoModel photo) {
        this.numberPlatePhoto = photo;
    }

    /**
     * The photo the shipper took of the vehicle's side.
     */
    public final void retryPhoto(PhotoInfoModel photo) {
        this.sidePhoto = photo;
    }

    public final PhotoInfoModel getFirstPhoto() {
        return numberPlatePhoto;
    }

    public final PhotoInfoModel getSecondPhoto() {
        return sidePhoto;
    }

    public final PhotoInfoModel getThirdPhoto() {
        return registrationFrontPhoto;
    }

    public final PhotoInfoModel getFourthPhoto() {
        return registrationBackPhoto;
    }

    public final boolean isComplete() {
        return numberPlatePhoto != null && sidePhoto != null && registrationFrontPhoto != null && registrationBackPhoto != null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdPhotoGroup)) {
            return false;
        }
        IdPhotoGroup group = (IdPhotoGroup) other;
        return Objects.equals(numberPlatePhoto, group.numberPlatePhoto) && Objects.equals(sidePhoto, group.sidePhoto)
                && Objects.equals(registrationFrontPhoto, group.registrationFrontPhoto) && Objects.equals(registrationBackPhoto, group.registrationBackPhoto);
    }

    @Override
    public int hashCode() {
        return Objects.hash(numberPlatePhoto, sidePhoto, registrationFrontPhoto, registrationBackPhoto);
    }
}
