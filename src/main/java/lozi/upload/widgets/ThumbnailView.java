/*
 * Shows one thumbnail, given as either a bitmap or a file path, and reports taps with that same
 * object. Each setThumbnail overload stores the value and its source type. Drawing happens only in
 * onAttachedToWindow, so a thumbnail must be set before the view is attached, and setting one
 * later does not redraw it.
 */
package lozi.upload.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import lozi.upload.model.PhotoSourceType;

import lozi.loship_driver.R;
import unnamed.ImageConstants;
import unnamed.ImageLoaderUtils;
import unnamed.ScreenUtil;

public class ThumbnailView extends FrameLayout implements View.OnClickListener {

  public SimpleDraweeView imageView;

  public PhotoSourceType sourceType;
  /**
   * Holds a Bitmap when sourceType is BITMAP and a path string when it is PATH; onAttachedToWindow
   * casts it to match.
   */
  public Object thumbnail;

  public ThumbnailClickListener listener;

  public interface ThumbnailClickListener {
    void onThumbnailClick(Object obj);
  }

  public ThumbnailView(Context context) {
    super(context);
    initView(context);
  }

  public void initView(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.view_thumbnail, null);
    imageView = (SimpleDraweeView) view.findViewById(R.id.img_thumbnail);
    imageView.setOnClickListener(this);

    addView(view);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    switch (sourceType) {
      case BITMAP:
        imageView.setImageBitmap((Bitmap) thumbnail);
        break;
      case PATH:
        int size = ScreenUtil.getScreenWidth() / 3;
        String path = "file://" + (String) thumbnail;
        // Fall back to the default size when the screen width is not known yet
        if (size == 0) {
          size = ImageConstants.DEFAULT_SIZE;
        }
        ImageLoaderUtils.loadImage(path, size, size, imageView);
        break;
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.img_thumbnail) {
      // Hands back the raw thumbnail object, which is a Bitmap or a path string depending on which
      // setter was used.
      listener.onThumbnailClick(thumbnail);
    }
  }

  public void setThumbnail(Bitmap thumbnail) {
    this.thumbnail = thumbnail;
    this.sourceType = PhotoSourceType.BITMAP;
  }

  public void setThumbnailViewListener(ThumbnailClickListener listener) {
    this.listener = listener;
  }

  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
    this.sourceType = PhotoSourceType.PATH;
  }
}
