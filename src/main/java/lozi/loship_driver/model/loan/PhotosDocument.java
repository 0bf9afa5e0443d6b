/*
 * Front and back photo strings of a document, each with its own setter. Either stays null if its
 * setter is never called.
 */
package lozi.loship_driver.model.loan;

import lozi.loship_driver.model.BaseModel;

public class PhotosDocument extends BaseModel {
    private String back;
    private String front;

    public String getBack() {
        return back;
    }

    public String getFront() {
        return front;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public void setFront(String front) {
        this.front = front;
    }
}
