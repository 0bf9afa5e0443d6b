/*
 * Holds a list of photo strings. setPhotos stores the given list itself, so later changes to that
 * list show here, and a null list is kept as null.
 */
package lozi.loship_driver.model.loan;

import java.util.List;

import lozi.loship_driver.model.BaseModel;

public class FamilyRegister extends BaseModel {
    private List<String> photos;

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }
}
