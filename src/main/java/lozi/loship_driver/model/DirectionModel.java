/*
 * Holds a text note with a list of LoziPhotoModel photos; the note has only a getter, so
 * deserialization fills it.
 */
package lozi.loship_driver.model;

import java.util.ArrayList;

public class DirectionModel extends BaseModel {
    private String note;
    private ArrayList<LoziPhotoModel> photos;

    public String getNote() {
        return note;
    }

    public ArrayList<LoziPhotoModel> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<LoziPhotoModel> photos) {
        this.photos = photos;
    }
}
