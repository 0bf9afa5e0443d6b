/*
 * Builds an image-picker screen from a fragment, launches it and reads the picked images back from
 * the result intent. FragmentBuilder creates the ImagePickerConfig in its constructor, and the
 * chainable setters change that shared config. start turns the config into an intent through
 * getIntent and launches it with request code 553. On return, isPickerResult checks that same
 * code, and getImages or getFirstImage read the "selectedImages" extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyImagePicker;
import com.esafirm.imagepicker.helper.ConfigUtils;
import com.esafirm.imagepicker.helper.LocaleManager;
import com.esafirm.imagepicker.model.Image;

import java.util.List;

public abstract class ImagePickerLauncher {

    public ImagePickerConfig config;

    /**
     * Returns a separate camera-only picker that does not use this class's config.
     */
    public static CameraOnlyImagePicker create() {
        return new CameraOnlyImagePicker();
    }

    public static FragmentBuilder from(Fragment fragment) {
        return new FragmentBuilder(fragment);
    }

    public static Image getFirstImage(Intent intent) {
        List<Image> imageList = getImages(intent);
        // Returns null both for a null intent and for a missing or empty image list.
        if (imageList != null && !imageList.isEmpty()) {
            return imageList.get(0);
        }
        return null;
    }

    public static List<Image> getImages(Intent intent) {
        if (intent == null) return null;
        return intent.getParcelableArrayListExtra("selectedImages");
    }

    /**
     * Must run before any setter or getConfig, because each of them dereferences config.
     */
    public void initConfig() {
        config = PickerConfigs.createPickerConfig();
    }

    public ImagePickerConfig getConfig() {
        // Applies the config's language through LocaleManager as a side effect each time the
        // config is fetched.
        LocaleManager.setLanguage(config.getLanguage());
        return config;
    }

    public ImagePickerLauncher setImageLoader(ReturnMode imagePickerMode) {
        config.setReturnMode(imagePickerMode);
        return this;
    }

    public ImagePickerLauncher setShowCamera(boolean isShowCamera) {
        config.setShowCamera(isShowCamera);
        return this;
    }

    public ImagePickerLauncher singleMode() {
        config.setMode(1);
        return this;
    }

    public Intent getIntent(Context context) {
        ImagePickerConfig config = getConfig();
        // Validates the config before packing it; the extra key is the config class's simple name.
        ConfigUtils.checkConfig(config);
        Intent intent = new Intent(context, ImagePickerActivity.class);
        intent.putExtra(ImagePickerConfig.class.getSimpleName(), config);
        return intent;
    }

    public abstract void start();

    public static boolean isPickerResult(int requestCode, int resultCode, Intent data) {
        // All three conditions must hold, so a cancelled pick, missing data or a result for
        // another request code gives false.
        return resultCode == Activity.RESULT_OK && requestCode == 553 && data != null;
    }

    //region from
    public static class FragmentBuilder extends ImagePickerLauncher {

        public Fragment fragment;

        public FragmentBuilder(Fragment fragment) {
            this.fragment = fragment;
            initConfig();
        }

        @Override
        public void start() {
            fragment.startActivityForResult(getIntent(fragment.getActivity()), 553);
        }
    }
    //endregion
}
