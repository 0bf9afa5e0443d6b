/*
 * Vehicle section of a client-built LoanProfile; it wraps one PhotosVehicle from the photo_vehicle
 * package, stored in a field named photos.
 */
package lozi.loship_driver.model.loan;

import lozi.loship_driver.model.BaseModel;
import lozi.loship_driver.model.loan.photo_vehicle.PhotosVehicle;

public class Vehicle extends BaseModel {
    private PhotosVehicle photos;

    public PhotosVehicle getPhotosVehicle() {
        return photos;
    }

    public void setPhotosVehicle(PhotosVehicle photosVehicle) {
        this.photos = photosVehicle;
    }
}
