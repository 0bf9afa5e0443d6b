/*
 * Holds the display matrix, the displayed and screen rectangles and the rotation used to show an
 * edited image, and carries them as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order: rotation, matrix, display rect, screen rect.
 */
package lozi.upload.model;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class EditedInfoModel implements Parcelable {
    private MatrixParcelable displayMatrix;
    private RectF displayRect;
    private RectF screenRect;
    private float rotation;

    public EditedInfoModel() {

    }

    /**
     * Returned as a plain Matrix, but it is the stored MatrixParcelable object itself, so a
     * caller's edits change it.
     */
    public Matrix getDisplayMatrix() {
        return displayMatrix;
    }

    public RectF getDisplayRect() {
        return displayRect;
    }

    public float getRotation() {
        return rotation;
    }

    public RectF getScreenRect() {
        return screenRect;
    }

    public void setDisplayMatrix(MatrixParcelable displayMatrix) {
        this.displayMatrix = displayMatrix;
    }

    public void setDisplayRect(RectF displayRect) {
        // Copies the rectangle so later changes to the caller's RectF do not reach this model.
        this.displayRect = new RectF(displayRect);
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setScreenRect(RectF screenRect) {
        this.screenRect = new RectF(screenRect);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(this.rotation);
        parcel.writeParcelable(this.displayMatrix, i);
        parcel.writeParcelable(this.displayRect, i);
        parcel.writeParcelable(this.screenRect, i);
    }

    /**
     * Leaves displayMatrix null; it must be set separately with setDisplayMatrix.
     */
    public EditedInfoModel(RectF displayRect, float rotation, RectF screenRect) {
        setDisplayRect(displayRect);
        setScreenRect(screenRect);
        setRotation(rotation);
    }

    /**
     * Reads in the exact order writeToParcel wrote; each class loader lets readParcelable rebuild
     * the concrete type.
     */
    public EditedInfoModel(Parcel in) {
        this.rotation = in.readFloat();
        this.displayMatrix = in.readParcelable(MatrixParcelable.class.getClassLoader());
        this.displayRect = in.readParcelable(RectF.class.getClassLoader());
        this.screenRect = in.readParcelable(RectF.class.getClassLoader());
    }

    public static final Creator<EditedInfoModel> CREATOR = new Creator<EditedInfoModel>() {
        @Override
        public EditedInfoModel createFromParcel(Parcel source) {
            return new EditedInfoModel(source);
        }

        @Override
        public EditedInfoModel[] newArray(int size) {
            return new EditedInfoModel[size];
        }
    };
}
