/*
 * Pairs a NumberPlate, kept in the field back, with a SidePhoto, kept in front, with getters only.
 */
package lozi.loship_driver.model.loan;

import lozi.loship_driver.model.BaseModel;

public class PhotosVerhicel extends BaseModel {
    private NumberPlate back;
    private SidePhoto front;

    public NumberPlate getBack() {
        return back;
    }

    public SidePhoto getFront() {
        return front;
    }
}
