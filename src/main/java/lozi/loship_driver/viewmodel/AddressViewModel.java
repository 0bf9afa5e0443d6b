/*
 * Copies an address model's text parts and coordinates into a parcelable holder so it can travel
 * between Android components in a Bundle or Intent. bindModel fills it from the model, while
 * writeToParcel and the Parcel constructor, reached through CREATOR, must keep the same field
 * order.
 */
package lozi.loship_driver.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import lozi.loship_driver.common.viewmodel.BaseViewModel;
import lozi.loship_driver.model.AddressModel;

public class AddressViewModel implements BaseViewModel<AddressModel, AddressViewModel> {
    public String fullAddress;
    public String street;
    public String district;
    public String city;
    public double latitude;
    public double longitude;

    public AddressViewModel() {
    }

    /**
     * Fills this instance in place and returns it, so callers can chain new
     * AddressViewModel().bindModel(model); a null model throws NullPointerException on the first
     * getter.
     */
    public AddressViewModel bindModel(AddressModel addressModel) {
        this.city = addressModel.getCity();
        this.street = addressModel.getStreet();
        this.district = addressModel.getDistrict();
        this.fullAddress = addressModel.getFull();
        this.latitude = addressModel.getLat();
        this.longitude = addressModel.getLon();
        return this;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes four strings, then two doubles; the Parcel constructor reads them back in the
        // same order, and reordering only one side shifts every later value.
        dest.writeString(this.fullAddress);
        dest.writeString(this.street);
        dest.writeString(this.district);
        dest.writeString(this.city);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    public AddressViewModel(Parcel in) {
        this.fullAddress = in.readString();
        this.street = in.readString();
        this.district = in.readString();
        this.city = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public static final Parcelable.Creator<AddressViewModel> CREATOR = new Parcelable.Creator<AddressViewModel>() {
        @Override
        public AddressViewModel createFromParcel(Parcel source) {
            return new AddressViewModel(source);
        }

        @Override
        public AddressViewModel[] newArray(int size) {
            return new AddressViewModel[size];
        }
    };
}
