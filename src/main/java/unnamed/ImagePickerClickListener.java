/*
 * Turns a View click into a call to ImagePickerActivity.E4, passing the held activity and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.esafirm.imagepicker.features.ImagePickerActivity;

public final class ImagePickerClickListener implements View.OnClickListener {
  public final ImagePickerActivity activity;

  public ImagePickerClickListener(ImagePickerActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    ImagePickerActivity.E4(activity, v);
  }

  /**
   * Builds a new listener on each call, so separate calls never share an instance.
   */
  public static View.OnClickListener create(ImagePickerActivity activity) {
    return new ImagePickerClickListener(activity);
  }
}
