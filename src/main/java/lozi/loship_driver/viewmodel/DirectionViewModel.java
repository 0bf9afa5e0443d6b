/*
 * Holds a note and a list of photo holders converted from a direction model, and is parcelable so
 * it can be nested inside EateryViewModel. bindModel wraps each photo model in a
 * LoziPhotoViewModel; the parcel form writes the photo list before the note and reads them back in
 * that order.
 */
package lozi.loship_driver.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lozi.loship_driver.common.viewmodel.BaseViewModel;
import lozi.loship_driver.model.DirectionModel;
import lozi.loship_driver.model.LoziPhotoModel;

public class DirectionViewModel implements BaseViewModel<DirectionModel, DirectionViewModel> {
    public String note;
    public ArrayList<LoziPhotoViewModel> photos;

    public DirectionViewModel() {
    }

    /**
     * Builds a fresh list rather than appending, so rebinding replaces earlier photos; a null
     * photo list from the model makes the for-each throw NullPointerException.
     */
    public DirectionViewModel bindModel(DirectionModel directionModel) {
        this.note = directionModel.getNote();
        ArrayList<LoziPhotoViewModel> listPhotos = new ArrayList<>();
        for (LoziPhotoModel loziPhotoModel : directionModel.getPhotos()) {
            listPhotos.add(new LoziPhotoViewModel().bindModel(loziPhotoModel));
        }
        this.photos = listPhotos;
        return this;
    }

    public String getNote() {
        return note;
    }

    public ArrayList<LoziPhotoViewModel> getPhotos() {
        return photos;
    }

    /**
     * The navigation screen reads the note as the description and the photos as the pager items.
     */
    public String getDescription() {
        return note;
    }

    public ArrayList<LoziPhotoViewModel> getItems() {
        return photos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first as a typed list and is read back with LoziPhotoViewModel.CREATOR, so
        // both sides must agree on this order and on the element type.
        dest.writeTypedList(this.photos);
        dest.writeString(this.note);
    }

    public DirectionViewModel(Parcel in) {
        this.photos = in.createTypedArrayList(LoziPhotoViewModel.CREATOR);
        this.note = in.readString();
    }

    public static final Parcelable.Creator<DirectionViewModel> CREATOR = new Parcelable.Creator<DirectionViewModel>() {
        @Override
        public DirectionViewModel createFromParcel(Parcel source) {
            return new DirectionViewModel(source);
        }

        @Override
        public DirectionViewModel[] newArray(int size) {
            return new DirectionViewModel[size];
        }
    };
}
