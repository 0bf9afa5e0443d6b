/*
 * Shows one gallery image in a grid cell together with its position in the selection, and toggles
 * selection through the EventBus on tap. bind loads the thumbnail and sets the number from the
 * shared selectedPaths list. A tap subscribes to "UPLOAD_SELECTED_IMAGE" and posts an
 * "UPLOAD_TOGGLE_IMAGE" event carrying the image; when the selected-image event arrives, onEvent
 * reads selectedPaths again, so the number shown follows that shared list.
 */
package lozi.upload.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import lozi.upload.model.GalleryImageModel;

import unnamed.EventBus;
import unnamed.ContextBinder;
import unnamed.EventSubscriber;
import lozi.loship_driver.R;
import unnamed.ImageConstants;
import unnamed.ImageLoaderUtils;
import unnamed.ImageSelectedEvent;
import unnamed.ScreenUtil;

public class GalleryItemView extends FrameLayout implements View.OnClickListener, EventSubscriber {

  public GalleryImageModel image;
  /**
   * Shared list of selected paths whose order sets the 1-based number shown; this view only reads
   * it.
   */
  public List<String> selectedPaths;

  public SquareImageView imageView;
  public TextView countView;

  public GalleryItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public void initView(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.view_gallery_item, null);

    imageView = (SquareImageView) view.findViewById(R.id.img_gallery);
    countView = (TextView) view.findViewById(R.id.tv_index);

    imageView.setOnClickListener(this);

    addView(view);
  }

  public void bind(GalleryImageModel image, List<String> selectedPaths) {
    this.selectedPaths = selectedPaths;
    this.image = image;

    // Clears the previous bitmap first so a reused view does not show the old image while the new
    // one loads.
    imageView.setImageBitmap(null);
    String path = "file://" + image.getPath();
    // Loads the image at a third of the screen width in both dimensions.
    int size = ScreenUtil.getScreenWidth() / 3;
    // Fall back to the default size when the screen width is not known yet
    if (size == 0) {
      size = ImageConstants.DEFAULT_SIZE;
    }
    ImageLoaderUtils.loadImage(path, size, size, imageView);

    // Position in the selection, with index 0 shown as 1; this also brings the model's selected
    // flag in line with the list.
    int index = selectedPaths.indexOf(image.getPath());

    if (index != -1) {
      countView.setText(String.valueOf(index + 1));
      countView.setVisibility(VISIBLE);
      image.setSelected(true);
    } else {
      image.setSelected(false);
      countView.setVisibility(GONE);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Only selected items listen while attached, so they can renumber when the selection changes.
    if (image.isSelected()) {
      EventBus.getInstance().subscribe("UPLOAD_SELECTED_IMAGE", this, this);
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.img_gallery) {
      // Subscribes before posting so that this view gets the follow-up selection event even if it
      // was not selected.
      EventBus.getInstance().subscribe("UPLOAD_SELECTED_IMAGE", this, this);
      // Hides the number at once for a selected image being toggled; onEvent shows it again if the
      // image is still in the list.
      if (image.isSelected()) {
        countView.setVisibility(GONE);
      }

      EventBus.getInstance()
          .post(new ImageSelectedEvent<GalleryImageModel>(this.image) {
            @Override
            public String getKey() {
              return "UPLOAD_TOGGLE_IMAGE";
            }
          });
    }
  }

  @Override
  public void onEvent(ContextBinder contextBinder) {
    switch (contextBinder.getKey()) {
      case "UPLOAD_SELECTED_IMAGE":
        int index = selectedPaths.indexOf(image.getPath());
        // No longer selected, so it stops listening, as unselected items need no renumbering.
        if (index == -1) {
          EventBus.getInstance().unsubscribe(this);
          image.setSelected(false);
          if (countView.getVisibility() != GONE) {
            countView.setVisibility(GONE);
          }
        } else {
          image.setSelected(true);
          countView.setVisibility(VISIBLE);
          countView.setText(String.valueOf(index + 1));
        }
        break;
    }
  }

  @Override
  public void onDetachedFromWindow() {
    // Unsubscribes before detaching so the bus stops delivering events to this view.
    EventBus.getInstance().unsubscribe(this);
    super.onDetachedFromWindow();
  }
}
