// Stand-in for the esafirm image picker (com.github.esafirm.android-image-picker), which no registry
// serves.
package com.esafirm.imagepicker.helper;

/**
 * Keeps the language the picker's own texts are shown in (null: the device's).
 */
public final class LocaleManager {

    private static String language;

    private LocaleManager() {
    }

    public static void setLanguage(String language) {
        LocaleManager.language = language;
    }

    public static String getLanguage() {
        return language;
    }
}
