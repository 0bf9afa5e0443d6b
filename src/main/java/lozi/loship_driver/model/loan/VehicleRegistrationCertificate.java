/*
 * Registration-certificate section of a client-built LoanProfile; it holds only a PhotosDocument,
 * which setPhotos sets.
 */
package lozi.loship_driver.model.loan;

import lozi.loship_driver.model.BaseModel;

public class VehicleRegistrationCertificate extends BaseModel {
    private PhotosDocument photos;

    public PhotosDocument getPhotos() {
        return photos;
    }

    public void setPhotos(PhotosDocument photos) {
        this.photos = photos;
    }

}
