// Stand-in for the esafirm image picker (com.github.esafirm.android-image-picker), which no registry
// serves.
package com.esafirm.imagepicker.features.cameraonly;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.features.ImagePickerActivity;

import unnamed.PickerConfigs;

/**
 * Starts the picker screen to take one photo with the camera.
 */
public class CameraOnlyImagePicker {

    /** The request code ImagePicker.shouldHandle answers to. */
    public static final int REQUEST_CODE = 553;

    private final CameraOnlyConfig config = PickerConfigs.createCameraOnlyConfig();

    public void start(Fragment fragment) {
        fragment.startActivityForResult(getIntent(fragment.requireContext()), REQUEST_CODE);
    }

    public Intent getIntent(Context context) {
        Intent intent = new Intent(context, ImagePickerActivity.class);
        intent.putExtra(CameraOnlyConfig.class.getSimpleName(), config);
        return intent;
    }
}
