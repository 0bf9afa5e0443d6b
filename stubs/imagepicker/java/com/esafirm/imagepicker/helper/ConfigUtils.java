// Stand-in for the esafirm image picker (com.github.esafirm.android-image-picker), which no registry
// serves.
package com.esafirm.imagepicker.helper;

import com.esafirm.imagepicker.features.ImagePickerConfig;

/**
 * Checks a config before the picker starts with it.
 */
public final class ConfigUtils {

    private ConfigUtils() {
    }

    /**
     * Returns the config; throws IllegalStateException when there is none or its limit allows no
     * image.
     */
    public static ImagePickerConfig checkConfig(ImagePickerConfig config) {
        if (config == null) {
            throw new IllegalStateException("ImagePickerConfig cannot be null");
        }
        if (config.getLimit() < 1) {
            throw new IllegalStateException("ImagePickerConfig limit must be at least 1");
        }
        return config;
    }
}
