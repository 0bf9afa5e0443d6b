/*
 * Vehicle photos in a VehicleResponse: a number-plate shot and a side shot, each a PhotoModel
 * rather than an ImageBase subtype, with getters only.
 */
package lozi.loship_driver.model.loan;

import lozi.loship_driver.model.BaseModel;
import lozi.loship_driver.model.quick_report.PhotoModel;

public class PhotoVehicle extends BaseModel {
    private PhotoModel numberPlate;
    private PhotoModel side;

    public PhotoModel getNumberPlate() {
        return numberPlate;
    }

    public PhotoModel getSide() {
        return side;
    }
}
