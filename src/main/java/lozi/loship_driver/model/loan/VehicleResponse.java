/*
 * Vehicle section of a LoanProfileResponse; it holds a PhotoVehicle with the number-plate and side
 * shots.
 */
package lozi.loship_driver.model.loan;

import lozi.loship_driver.model.BaseModel;

public class VehicleResponse extends BaseModel {

    private PhotoVehicle photos;

    public PhotoVehicle getPhotos() {
        return photos;
    }

    public void setPhotos(PhotoVehicle photos) {
        this.photos = photos;
    }
}
