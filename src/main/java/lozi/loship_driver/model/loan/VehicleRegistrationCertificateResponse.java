/*
 * Response-side certificate section whose photos are a PhotosVerhicel, read through
 * getPhotosVerhicel.
 */
package lozi.loship_driver.model.loan;

import lozi.loship_driver.model.BaseModel;

public class VehicleRegistrationCertificateResponse extends BaseModel {
    private PhotosVerhicel photos;

    public PhotosVerhicel getPhotosVerhicel() {
        return photos;
    }

}
