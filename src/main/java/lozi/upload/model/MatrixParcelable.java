/*
 * A Matrix that also implements Parcelable, so it can be written into a Parcel alongside other
 * models. The copy constructor starts it with the values of an existing Matrix.
 */
package lozi.upload.model;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

public class MatrixParcelable extends Matrix implements Parcelable {
    public MatrixParcelable(Matrix src) {
        super(src);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {

    }

    public MatrixParcelable(Parcel source) {

    }

    /**
     * CREATOR builds instances through the Parcel constructor.
     */
    public static final Creator<MatrixParcelable> CREATOR = new Creator<MatrixParcelable>() {
        @Override
        public MatrixParcelable createFromParcel(Parcel source) {
            return new MatrixParcelable(source);
        }

        @Override
        public MatrixParcelable[] newArray(int size) {
            return new MatrixParcelable[size];
        }
    };
}
