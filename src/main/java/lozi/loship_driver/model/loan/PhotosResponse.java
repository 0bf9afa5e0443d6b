/*
 * Front and back images of a document, as returned in a CitizenCardResponse, with getters only.
 */
package lozi.loship_driver.model.loan;

import lozi.loship_driver.model.BaseModel;

public class PhotosResponse extends BaseModel {
    private BackPhoto back;
    private FrontPhoto front;

    public BackPhoto getBack() {
        return back;
    }

    public FrontPhoto getFront() {
        return front;
    }

}
