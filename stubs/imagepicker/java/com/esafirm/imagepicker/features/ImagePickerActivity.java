// Stand-in for the esafirm image picker (com.github.esafirm.android-image-picker), which no registry
// serves.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.os.Bundle;

/**
 * The picker screen. The stand-in has no gallery and no camera, so a pick started here ends at once
 * with nothing picked (RESULT_CANCELED), as when the user backs out.
 */
public class ImagePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
