/*
 * Family-register section of a loan profile response; it holds only a list of images, which may be
 * null.
 */
package lozi.loship_driver.model.loan;

import java.util.List;

import lozi.loship_driver.model.BaseModel;

public class FamilyRegisterResponse extends BaseModel {

    private List<ImageBase> photos;

    public List<ImageBase> getPhotos() {
        return photos;
    }
}
