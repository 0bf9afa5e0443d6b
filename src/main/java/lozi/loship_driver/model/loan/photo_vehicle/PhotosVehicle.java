/*
 * Holds a vehicle photo's number plate and side as two strings, set and read through plain
 * accessors with no checks or defaults.
 */
package lozi.loship_driver.model.loan.photo_vehicle;

import lozi.loship_driver.model.BaseModel;

public class PhotosVehicle extends BaseModel {
    private String numberPlate;
    private String side;

    public String getNumberPlate() {
        return numberPlate;
    }

    public String getSide() {
        return side;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public void setSide(String side) {
        this.side = side;
    }

}
