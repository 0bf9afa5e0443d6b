// Stand-in for the esafirm image picker (com.github.esafirm.android-image-picker), which no registry
// serves.
package com.esafirm.imagepicker.features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where captured photos are saved: a folder relative to the pictures directory, or a full path.
 */
public class ImagePickerSavePath implements Parcelable {

    /** The "Camera" folder under the pictures directory. */
    public static final ImagePickerSavePath DEFAULT = new ImagePickerSavePath("Camera", true);

    private final String path;
    private final boolean isRelative;

    public ImagePickerSavePath(String path, boolean isRelative) {
        this.path = path;
        this.isRelative = isRelative;
    }

    protected ImagePickerSavePath(Parcel in) {
        path = in.readString();
        isRelative = in.readByte() != 0;
    }

    public String getPath() {
        return path;
    }

    public boolean isRelative() {
        return isRelative;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte((byte) (isRelative ? 1 : 0));
    }

    public static final Creator<ImagePickerSavePath> CREATOR = new Creator<ImagePickerSavePath>() {
        @Override
        public ImagePickerSavePath createFromParcel(Parcel source) {
            return new ImagePickerSavePath(source);
        }

        @Override
        public ImagePickerSavePath[] newArray(int size) {
            return new ImagePickerSavePath[size];
        }
    };
}
