// Stand-in for the esafirm image picker (com.github.esafirm.android-image-picker), which no registry
// serves.
package com.esafirm.imagepicker.features.cameraonly;

import android.os.Parcel;

import com.esafirm.imagepicker.features.common.BaseConfig;

/**
 * Config of a picker that only takes a photo with the camera.
 */
public class CameraOnlyConfig extends BaseConfig {

    public CameraOnlyConfig() {
    }

    protected CameraOnlyConfig(Parcel in) {
        super(in);
    }

    public static final Creator<CameraOnlyConfig> CREATOR = new Creator<CameraOnlyConfig>() {
        @Override
        public CameraOnlyConfig createFromParcel(Parcel source) {
            return new CameraOnlyConfig(source);
        }

        @Override
        public CameraOnlyConfig[] newArray(int size) {
            return new CameraOnlyConfig[size];
        }
    };
}
