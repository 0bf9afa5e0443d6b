// Stand-in for the esafirm image picker (com.github.esafirm.android-image-picker), which no registry
// serves.
package com.esafirm.imagepicker.features.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.esafirm.imagepicker.features.ImagePickerSavePath;
import com.esafirm.imagepicker.features.ReturnMode;

/**
 * What every picker config holds: where photos are saved and the return mode.
 */
public abstract class BaseConfig implements Parcelable {

    private ImagePickerSavePath savePath;
    private ReturnMode returnMode;

    protected BaseConfig() {
    }

    protected BaseConfig(Parcel in) {
        savePath = in.readParcelable(ImagePickerSavePath.class.getClassLoader());
        int mode = in.readInt();
        returnMode = mode < 0 ? null : ReturnMode.values()[mode];
    }

    public void setSavePath(ImagePickerSavePath savePath) {
        this.savePath = savePath;
    }

    public ImagePickerSavePath getSavePath() {
        return savePath;
    }

    public void setReturnMode(ReturnMode returnMode) {
        this.returnMode = returnMode;
    }

    public ReturnMode getReturnMode() {
        return returnMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(savePath, flags);
        dest.writeInt(returnMode == null ? -1 : returnMode.ordinal());
    }
}
