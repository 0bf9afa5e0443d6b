/*
 * Converts an eatery model into a parcelable holder with its id, name, avatar, phone and slug,
 * plus nested address and shipping-direction holders. bindModel hands the nested parts to
 * AddressViewModel.bindModel and DirectionViewModel.bindModel, so a null address or direction from
 * the model fails inside those calls. Parcelling writes the nested holders as parcelables,
 * shipping direction before address, and the Parcel constructor reads them in that same order.
 */
package lozi.loship_driver.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import lozi.loship_driver.common.viewmodel.BaseViewModel;
import lozi.loship_driver.model.EateryModel;

public class EateryViewModel implements BaseViewModel<EateryModel, EateryViewModel> {
    public int id;
    public String name;
    public String avatar;
    public String phone;
    public String slug;
    public AddressViewModel address;
    public DirectionViewModel shippingDirection;


    public EateryViewModel() {
    }

    /**
     * Each call creates new nested holders instead of reusing the old ones, so earlier references
     * to address or shippingDirection keep their old values.
     */
    public EateryViewModel bindModel(EateryModel eateryModel) {
        this.id = eateryModel.getId();
        this.phone = eateryModel.getPhone();
        this.name = eateryModel.getName();
        this.slug = eateryModel.getSlug();
        eateryModel.getRating();
        this.avatar = eateryModel.getAvatar();
        AddressViewModel addressViewModel = new AddressViewModel();
        addressViewModel.bindModel(eateryModel.getAddress());
        this.address = addressViewModel;
        DirectionViewModel directionViewModel = new DirectionViewModel();
        directionViewModel.bindModel(eateryModel.getShippingDirection());
        this.shippingDirection = directionViewModel;
        return this;
    }

    public AddressViewModel getAddress() {
        return address;
    }

    public DirectionViewModel getShippingDirection() {
        return shippingDirection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.phone);
        dest.writeString(this.slug);
        // Shipping direction is written before address, the reverse of the field declaration
        // order; the Parcel constructor mirrors this order.
        dest.writeParcelable(this.shippingDirection, flags);
        dest.writeParcelable(this.address, flags);
    }

    public EateryViewModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.avatar = in.readString();
        this.phone = in.readString();
        this.slug = in.readString();
        // readParcelable needs a class loader that can resolve the class name stored by
        // writeParcelable, so each read passes the loader of its target class to reach that
        // class's CREATOR.
        this.shippingDirection = in.readParcelable(DirectionViewModel.class.getClassLoader());
        this.address = in.readParcelable(AddressViewModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<EateryViewModel> CREATOR = new Parcelable.Creator<EateryViewModel>() {
        @Override
        public EateryViewModel createFromParcel(Parcel source) {
            return new EateryViewModel(source);
        }

        @Override
        public EateryViewModel[] newArray(int size) {
            return new EateryViewModel[size];
        }
    };
}
