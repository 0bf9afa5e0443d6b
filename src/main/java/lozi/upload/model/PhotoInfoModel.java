/*
 * Carries one photo as a local path, a loziPath or an in-memory bitmap, together with an optional
 * scaled bitmap, a resized file, edit info and a name. It moves between components as a
 * Parcelable. Each constructor fills a different subset of fields, and the rest stay null until
 * setters run. The Parcel constructor reads fields back in the same order writeToParcel writes
 * them.
 */
package lozi.upload.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class PhotoInfoModel extends Model implements Parcelable {
    private Bitmap bitmap;
    private Bitmap scaleBitmap; //bitmap jut resize lai normal
    private String localPath;
    private String loziPath;
    private File resizeFile;
    private EditedInfoModel editedInfo;
    private String loziName;
    private boolean isLockCitizenPhoto; //value de biet photo do lock hay khong trong cmt

    public PhotoInfoModel(String localPath) {
        this.localPath = localPath;
    }

    public PhotoInfoModel(String localPath, String loziName) {
        this.localPath = localPath;
        // loziPath starts as the same string as localPath, so getLoziPath returns the local
        // location until setLoziPath replaces it.
        this.loziPath = localPath;
        this.loziName = loziName;
    }

    /**
     * Sets both paths to the given string and leaves loziName null.
     */
    public PhotoInfoModel(String localPath, boolean isHttpImage) {
        this.localPath = localPath;
        this.loziPath = localPath;
    }

    /**
     * Bitmap-only photos have no paths, so getLocalPath and getLoziPath return null for them.
     */
    public PhotoInfoModel(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Returns the same CREATOR field, for callers that use a getter.
     */
    public static Parcelable.Creator<PhotoInfoModel> getCREATOR() {
        return CREATOR;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getScaleBitmap() {
        return scaleBitmap;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLoziPath() {
        return loziPath;
    }

    public File getResizeFile() {
        return resizeFile;
    }

    public EditedInfoModel getEditedInfo() {
        return editedInfo;
    }

    public String getLoziName() {
        return loziName;
    }

    public boolean isLockCitizenPhoto() {
        return isLockCitizenPhoto;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setEditedInfo(EditedInfoModel editedInfo) {
        this.editedInfo = editedInfo;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setLoziPath(String loziPath) {
        this.loziPath = loziPath;
    }

    public void setResizeFile(File resizeFile) {
        this.resizeFile = resizeFile;
    }

    public void setLoziName(String loziName) {
        this.loziName = loziName;
    }

    public void setLockCitizen(boolean isLockCitizenPhoto) {
        this.isLockCitizenPhoto = isLockCitizenPhoto;
    }

    public void setScaleBitmap(Bitmap scaleBitmap) {
        this.scaleBitmap = scaleBitmap;
    }

    @Override
    public String toString() {
        // Prints only the three string fields; the bitmaps, file and edit info are left out of the
        // text.
        return "PhotoInfoModel{" +
                "localPath='" + localPath + '\'' +
                ", loziPath='" + loziPath + '\'' +
                ", loziName='" + loziName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the bitmaps first, then the strings, the File as a Serializable and the edit info
        // last; any change in order must be mirrored in the Parcel constructor.
        parcel.writeParcelable(this.bitmap, i);
        parcel.writeParcelable(this.scaleBitmap, i);
        parcel.writeString(this.localPath);
        parcel.writeString(this.loziPath);
        parcel.writeSerializable(this.resizeFile);
        parcel.writeParcelable(this.editedInfo, i);
        parcel.writeString(this.loziName);
    }

    public PhotoInfoModel(Parcel in) {
        // Bitmap's class loader lets readParcelable recreate the bitmaps, returning null where
        // none was written.
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.scaleBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.localPath = in.readString();
        this.loziPath = in.readString();
        // File is Serializable, so it travels as a serialized object; a null file reads back as
        // null.
        this.resizeFile = (File) in.readSerializable();
        this.editedInfo = in.readParcelable(EditedInfoModel.class.getClassLoader());
        this.loziName = in.readString();
    }

    public static final Parcelable.Creator<PhotoInfoModel> CREATOR = new Parcelable.Creator<PhotoInfoModel>() {
        @Override
        public PhotoInfoModel createFromParcel(Parcel source) {
            return new PhotoInfoModel(source);
        }

        @Override
        public PhotoInfoModel[] newArray(int size) {
            return new PhotoInfoModel[size];
        }
    };
}
