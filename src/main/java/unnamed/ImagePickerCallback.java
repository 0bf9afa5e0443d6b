/*
 * Adapts a picker activity to Toggle, passing each toggle call and its flag to the activity's
 * static K4 method and returning that boolean unchanged.
 */
package unnamed;

import com.esafirm.imagepicker.features.ImagePickerActivity;

public final class ImagePickerCallback implements Toggle {

    public final ImagePickerActivity activity;

    public ImagePickerCallback(ImagePickerActivity activity) {
        this.activity = activity;
    }

    public static Toggle create(ImagePickerActivity activity) {
        return new ImagePickerCallback(activity);
    }

    @Override
    public boolean toggle(boolean delay) {
        boolean result = ImagePickerActivity.K4(activity, delay);
        return result;
    }
}
