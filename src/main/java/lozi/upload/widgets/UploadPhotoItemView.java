/*
 * Each constructor calls the parent constructor and then initDeleteButton, so img_delete must
 * already be in the tile's views at that point. The button starts hidden. bindPhoto, setPhoto and
 * bind(photo) all pass to the parent's bind, and the last of these always passes isCover as false.
 */
package lozi.upload.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import lozi.loship_driver.R;
import lozi.upload.model.PhotoInfoModel;

/**
 * The upload photo tile (lozi.upload.model.UploadPhotoItemView) with a delete button, as the
 * upload screens use it. The button shows once a delete listener is set; a tap hands the shown
 * photo to the listener.
 */
public class UploadPhotoItemView extends lozi.upload.model.UploadPhotoItemView {

  public View deleteButton;

  public DeletePhotoListener deletePhotoListener;

  public interface DeletePhotoListener {
    void onDeletePhoto(PhotoInfoModel photo);
  }

  public UploadPhotoItemView(Context context) {
    super(context);
    initDeleteButton();
  }

  public UploadPhotoItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initDeleteButton();
  }

  public UploadPhotoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initDeleteButton();
  }

  /**
   * If the layout lacks img_delete, findViewById returns null and the setVisibility call below
   * throws.
   */
  private void initDeleteButton() {
    deleteButton = findViewById(R.id.img_delete);
    deleteButton.setVisibility(GONE);
    deleteButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener is read at tap time, so setting or clearing it later takes effect without
        // rebinding.
        if (deletePhotoListener != null) {
          deletePhotoListener.onDeletePhoto(mImage);
        }
      }
    });
  }

  public void bindPhoto(PhotoInfoModel photo, boolean isCover) {
    bind(photo, isCover);
  }

  public void setPhoto(PhotoInfoModel photo, boolean isCover) {
    bind(photo, isCover);
  }

  public void bind(PhotoInfoModel photo) {
    bind(photo, false);
  }

  /**
   * Passing null hides the button again, and taps then do nothing.
   */
  public void setDeletePhotoListener(DeletePhotoListener listener) {
    deletePhotoListener = listener;
    deleteButton.setVisibility(listener != null ? VISIBLE : GONE);
  }
}
