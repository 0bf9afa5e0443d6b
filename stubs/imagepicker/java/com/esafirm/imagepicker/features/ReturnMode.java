// Stand-in for the esafirm image picker (com.github.esafirm.android-image-picker), which no registry
// serves.
package com.esafirm.imagepicker.features;

/**
 * Whether the picker returns at once after a pick: ALL returns after any pick, NONE waits for the
 * user to confirm.
 */
public enum ReturnMode {
    NONE,
    ALL
}
