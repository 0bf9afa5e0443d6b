/*
 * Shows one chosen photo in an upload list, with a cover label, and reports taps on the photo to a
 * listener. bind stores the photo and the cover flag, but the image is drawn only once the view is
 * attached: onAttachedToWindow sets isReadyUI and calls updateUI, and bind calls made after that
 * redraw at once. updateUI draws the photo's in-memory bitmap when there is one and otherwise
 * decodes its local path; when edit info exists, it then replaces the image with a scaled preview.
 */
package lozi.upload.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import unnamed.BitmapDecodeListener;
import unnamed.BitmapUtils;
import unnamed.ImageConstants;
import lozi.loship_driver.R;
import unnamed.ScaleBitmapListener;

public class UploadPhotoItemView extends FrameLayout implements View.OnClickListener {

  /**
   * False until the first attach; bind checks it so drawing waits until then.
   */
  public boolean isReadyUI;

  public boolean isCover;

  public boolean isPreUpload;

  public PhotoInfoModel mImage;

  public SimpleDraweeView imgPhoto;

  public TextView tvCover;

  public UploadPhotoItemListener mListener;

  public interface UploadPhotoItemListener {
    void onAddPhoto();
    void onPhotoOption(PhotoInfoModel photoInfo, boolean isCover);
  }

  public UploadPhotoItemView(Context context) {
    super(context);
    initView(context);
  }

  public UploadPhotoItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public UploadPhotoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public UploadPhotoItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  /**
   * Inflates the layout with no parent and adds it as a child; only the photo gets a click
   * handler.
   */
  private void initView(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.view_upload_photo_item, null);
    imgPhoto = (SimpleDraweeView) view.findViewById(R.id.img_photo);
    tvCover = (TextView) view.findViewById(R.id.tv_cover);

    imgPhoto.setOnClickListener(this);

    isReadyUI = false;
    isCover = false;
    addView(view);
  }

  private void scaleBitmap() {
    scaleBitmap(mImage.getBitmap());
  }

  /**
   * Applies the edit info's screen rect, display rect and rotation. Only the preview bitmap is
   * shown, and a null preview leaves the current image in place.
   */
  private void scaleBitmap(Bitmap source) {

    EditedInfoModel info = mImage.getEditedInfo();

    BitmapUtils.scale(source,
        info.getScreenRect(),
        info.getDisplayRect(),
        info.getRotation(),
        new ScaleBitmapListener() {
          @Override
          public void onScaleBitmapSuccess(Bitmap scaled,
                                           Bitmap preview) {
            if (preview != null) {
              imgPhoto.setImageBitmap(preview);
            }
          }
        });
  }

  /**
   * Leaves the image alone when no photo is bound or the photo has neither a bitmap nor a local
   * path, but the cover label is still refreshed below.
   */
  private void updateUI() {
    if (mImage != null && (mImage.getBitmap() != null || !TextUtils.isEmpty(mImage.getLocalPath()))) {
      if (mImage.getBitmap() != null) {
        imgPhoto.setImageBitmap(mImage.getBitmap());
        if (mImage.getEditedInfo() != null) {
          scaleBitmap();
        }
      } else {
        // Decodes within a square bound, using the same value for width and height.
        int size = ImageConstants.DEFAULT_SIZE;
        BitmapUtils.decode(mImage.getLocalPath(), size, size, new BitmapDecodeListener() {
          @Override
          public void onDecodeSuccess(Bitmap bitmap, String path) {
            imgPhoto.setImageBitmap(bitmap);
            // Scales the freshly decoded bitmap, because mImage has no bitmap on this branch.
            if (mImage.getEditedInfo() != null) {
              scaleBitmap(bitmap);
            }
          }
        });
      }
    }
    tvCover.setVisibility(isCover ? VISIBLE : GONE);
  }

  public void bind(PhotoInfoModel photoInfoModel, boolean isCover) {
    this.isCover = isCover;
    this.mImage = photoInfoModel;
    // Before the first attach this only stores the data, and onAttachedToWindow draws it.
    if (isReadyUI) {
      updateUI();
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    isReadyUI = true;
    updateUI();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.img_photo) {
      // Passes the current photo and cover flag so the listener can act on this item.
      mListener.onPhotoOption(mImage, isCover);
    }
  }

  /**
   * Updates only the label and does not redraw the image.
   */
  public void setCover(boolean cover) {
    isCover = cover;
    tvCover.setVisibility(isCover ? VISIBLE : GONE);
  }

  public void setUploadPhotoItemListener(UploadPhotoItemListener listener) {
    mListener = listener;
  }
}
