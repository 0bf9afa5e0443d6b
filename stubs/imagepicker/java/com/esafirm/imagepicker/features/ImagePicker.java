// Stand-in for the esafirm image picker (com.github.esafirm.android-image-picker), which no registry
// serves.
package com.esafirm.imagepicker.features;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.features.cameraonly.CameraOnlyImagePicker;
import com.esafirm.imagepicker.model.Image;

import unnamed.ImagePickerLauncher;

/**
 * The picker's entry point. Its body is the tree's ImagePickerLauncher; this class gives it the
 * names the app calls it by.
 */
public abstract class ImagePicker extends ImagePickerLauncher {

    public static FragmentBuilder create(Fragment fragment) {
        return from(fragment);
    }

    public static CameraOnlyImagePicker cameraOnly() {
        return create();
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return isPickerResult(requestCode, resultCode, data);
    }

    public static Image getFirstImageOrNull(Intent data) {
        return getFirstImage(data);
    }
}
