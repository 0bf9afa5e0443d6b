// Stand-in for the esafirm image picker (com.github.esafirm.android-image-picker), which no registry
// serves.
package com.esafirm.imagepicker.features;

import android.os.Parcel;

import com.esafirm.imagepicker.features.common.BaseConfig;
import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;

/**
 * Config of the gallery picker; it keeps what it is given.
 */
public class ImagePickerConfig extends BaseConfig {

    private int mode;
    private int limit;
    private boolean showCamera;
    private boolean folderMode;
    private ArrayList<Image> selectedImages;
    private ImageLoader imageLoader;
    private String language;

    public ImagePickerConfig() {
    }

    protected ImagePickerConfig(Parcel in) {
        super(in);
        mode = in.readInt();
        limit = in.readInt();
        showCamera = in.readByte() != 0;
        folderMode = in.readByte() != 0;
        selectedImages = in.createTypedArrayList(Image.CREATOR);
        imageLoader = (ImageLoader) in.readSerializable();
        language = in.readString();
    }

    /** 1 picks a single image, 2 several. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setFolderMode(boolean folderMode) {
        this.folderMode = folderMode;
    }

    public boolean isFolderMode() {
        return folderMode;
    }

    public void setSelectedImages(List<Image> selectedImages) {
        this.selectedImages = selectedImages == null ? null : new ArrayList<>(selectedImages);
    }

    public List<Image> getSelectedImages() {
        return selectedImages;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /** The language of the picker's own texts; null keeps the device's. */
    public String getLanguage() {
        return language;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mode);
        dest.writeInt(limit);
        dest.writeByte((byte) (showCamera ? 1 : 0));
        dest.writeByte((byte) (folderMode ? 1 : 0));
        dest.writeTypedList(selectedImages);
        dest.writeSerializable(imageLoader);
        dest.writeString(language);
    }

    public static final Creator<ImagePickerConfig> CREATOR = new Creator<ImagePickerConfig>() {
        @Override
        public ImagePickerConfig createFromParcel(Parcel source) {
            return new ImagePickerConfig(source);
        }

        @Override
        public ImagePickerConfig[] newArray(int size) {
            return new ImagePickerConfig[size];
        }
    };
}
