/*
 * Builds a dialog's content from values set through chained setters. createView inflates the alert
 * layout, picks horizontal or vertical buttons from type, and shows an icon from a resource, a
 * bitmap or a file path. It then fills in the title, subtitle and action texts. Each button
 * dismisses the dialog and then calls a listener: the subtitle button calls firstListener and the
 * action button calls secondListener. Values must be set before createView runs, because the
 * fields are read only then.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import lozi.loship_driver.R;

public class ContactItemBuilder extends BaseDialogFragment implements View.OnClickListener{
    public String titleText;
    public SpannableStringBuilder styledTitle;
    public String subtitle;
    public Integer topMargin;
    public Integer imageResId;
    public Bitmap imageBitmap;
    public String imageUrl;
    public Integer imageWidth;
    public Integer imageHeight;
    public String actionText;
    public int type;
    public DialogButtonListener firstListener;
    public DialogButtonListener secondListener;
    public Boolean showImage;

    /**
     * Starts with type 0, the horizontal layout; every type other than 1 keeps the horizontal
     * buttons.
     */
    public static ContactItemBuilder create() {
        ContactItemBuilder item = new ContactItemBuilder();
        item.setType(0);
        return item;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.alert_dialog, null);

        ImageView iconView = view.findViewById(R.id.iconImage);
        TextView titleView = view.findViewById(R.id.titleText);
        TextView subtitleView = view.findViewById(R.id.subtitleButton);
        TextView actionView = view.findViewById(R.id.actionButton);

        SimpleDraweeView imageView = view.findViewById(R.id.previewImage);
        // type 1 uses the vertical button layout
        if (type == 1) {
            // From here on, the vertical buttons replace the horizontal ones for listeners and
            // text, and each button's container is hidden when its text is empty.
            subtitleView = view.findViewById(R.id.subtitleButtonVertical);
            actionView = view.findViewById(R.id.actionButtonVertical);
            view.findViewById(R.id.verticalButtons).setVisibility(View.VISIBLE);
            view.findViewById(R.id.horizontalButtons).setVisibility(View.GONE);
            view.findViewById(R.id.subtitleButtonContainer).setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
            view.findViewById(R.id.actionButtonContainer).setVisibility(TextUtils.isEmpty(actionText) ? View.GONE : View.VISIBLE);
        }
        actionView.setOnClickListener(this);
        subtitleView.setOnClickListener(this);

        // Icon sources are checked in the order resource, bitmap, file path. Each one present sets
        // the image, so a later source replaces an earlier one, and the icon stays gone when none
        // is set.
        int iconVisibility = View.GONE;

        if (imageResId != null) {
            iconVisibility = View.VISIBLE;
            iconView.setImageResource(imageResId);
        }
        if (imageBitmap != null) {
            iconVisibility = View.VISIBLE;
            iconView.setImageBitmap(imageBitmap);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            iconVisibility = View.VISIBLE;
            // The load size is a third of the screen width, for example 1080 px gives 360 by 360;
            // a width of 0 falls back to ImageConstants.DEFAULT_SIZE.
            int size = ScreenUtil.getScreenWidth() / 3;
            // imageUrl is treated as a local file path and prefixed with the file scheme.
            String fileUrl = "file://" + imageUrl;
            if (size == 0) {
                size = ImageConstants.DEFAULT_SIZE;
            }

            // The cast needs the layout's iconImage view to be a SimpleDraweeView, or it throws
            // ClassCastException.
            ImageLoaderUtils.loadImage(fileUrl, size, size, (SimpleDraweeView) iconView);
        }

        iconView.setVisibility(iconVisibility);

        // The size and top-margin overrides apply only to a visible icon, and width and height are
        // applied only when both are set. The cast needs a RelativeLayout parent.
        if (iconView.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
            if (imageWidth != null && imageHeight != null) {
                params.width = imageWidth;
                params.height = imageHeight;
            }
            if (topMargin != null) params.topMargin = topMargin;

            iconView.setLayoutParams(params);
        }

        // The preview image is shown only when the icon is visible and setShowImage has been
        // called.
        if (iconView.getVisibility() == View.VISIBLE && showImage != null) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // A non-empty titleText takes priority over styledTitle; when both are missing, the title
        // view keeps its layout text.
        if (TextUtils.isEmpty(titleText)) {
            if (styledTitle != null) titleView.setText(styledTitle);
        } else {
            titleView.setText(titleText);
        }

        subtitleView.setText(subtitle);

        if (TextUtils.isEmpty(actionText)) {
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setText(actionText);
            actionView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public ContactItemBuilder setShowImage (boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ContactItemBuilder setTitle(String title) {
        this.titleText = title;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Ids from both layouts are matched, since either button set may carry this listener. The
        // dialog is dismissed before the listener runs, and a null listener only dismisses.
        int id = v.getId();
        if (id == R.id.actionButton || id == R.id.actionButtonVertical) {
            dismissDialog();
            if (secondListener != null) secondListener.onButtonClick();
        } else if (id == R.id.subtitleButton || id == R.id.subtitleButtonVertical) {
            dismissDialog();
            if (firstListener != null) firstListener.onButtonClick();
        }
    }

    public ContactItemBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * Takes effect only when an icon is visible, through the layout params step in createView.
     */
    public ContactItemBuilder setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        return this;
    }

    public ContactItemBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public ContactItemBuilder setActionText(String actionText) {
        this.actionText = actionText;
        return this;
    }

    public ContactItemBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public ContactItemBuilder setFirstListener(DialogButtonListener firstListener) {
        this.firstListener = firstListener;
        return this;
    }
}
