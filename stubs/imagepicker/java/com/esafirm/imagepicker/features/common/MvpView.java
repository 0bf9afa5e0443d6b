// Stand-in for the esafirm image picker (com.github.esafirm.android-image-picker), which no registry
// serves.
package com.esafirm.imagepicker.features.common;

/**
 * Marks a screen that a picker presenter drives.
 */
public interface MvpView {
}
