/*
 * Wraps a single photo URL from a photo model in a parcelable holder, so photo lists can be
 * parcelled inside DirectionViewModel through CREATOR.
 */
package lozi.loship_driver.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import lozi.loship_driver.common.viewmodel.BaseViewModel;
import lozi.loship_driver.model.LoziPhotoModel;

public class LoziPhotoViewModel implements BaseViewModel<LoziPhotoModel, LoziPhotoViewModel> {
    
    public String url;

    public LoziPhotoViewModel() {
    }

    /**
     * Returns this after copying the URL, which lets DirectionViewModel add new
     * LoziPhotoViewModel().bindModel(model) to its list in one expression.
     */
    public LoziPhotoViewModel bindModel(LoziPhotoModel loziPhotoModel) {
        this.url = loziPhotoModel.getUrl();
        return this;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only the URL string; the Parcel constructor reads it back, and a null
        // URL round-trips as null.
        dest.writeString(this.url);
    }

    public LoziPhotoViewModel(Parcel in) {
        this.url = in.readString();
    }

    public static final Parcelable.Creator<LoziPhotoViewModel> CREATOR = new Parcelable.Creator<LoziPhotoViewModel>() {
        @Override
        public LoziPhotoViewModel createFromParcel(Parcel source) {
            return new LoziPhotoViewModel(source);
        }

        @Override
        public LoziPhotoViewModel[] newArray(int size) {
            return new LoziPhotoViewModel[size];
        }
    };
}
