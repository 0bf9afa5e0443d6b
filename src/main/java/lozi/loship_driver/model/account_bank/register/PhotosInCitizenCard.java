/*
 * Pairs the front and back card photos, each a PhotoModel. Either side stays null until its setter
 * is called, and the getters return the stored references.
 */
package lozi.loship_driver.model.account_bank.register;

import lozi.loship_driver.model.BaseModel;
import lozi.loship_driver.model.quick_report.PhotoModel;

public class PhotosInCitizenCard extends BaseModel {
    private PhotoModel back;
    private PhotoModel front;

    public PhotoModel getBack() {
        return back;
    }

    public PhotoModel getFront() {
        return front;
    }

    public void setBack(PhotoModel back) {
        this.back = back;
    }

    public void setFront(PhotoModel front) {
        this.front = front;
    }
}
