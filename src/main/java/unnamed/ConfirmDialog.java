package unnamed;

import android.graphics.Bitmap;

/**
 * The app's confirm dialog (ContactItemBuilder) under the names the photo screens call: a message,
 * an optional photo (a local path or a bitmap) of a given size, a confirm button that dismisses
 * and calls the confirm listener, and a cancel button that only dismisses.
 */
public class ConfirmDialog extends ContactItemBuilder {

    public static ConfirmDialog newInstance() {
        ConfirmDialog dialog = new ConfirmDialog();
        // Type 0 uses the horizontal button layout.
        dialog.setType(0);
        return dialog;
    }

    public ConfirmDialog setMessage(String message) {
        setTitle(message);
        return this;
    }

    public ConfirmDialog setPositiveText(String text) {
        setSubtitle(text);
        return this;
    }

    public ConfirmDialog setConfirmText(String text) {
        return setPositiveText(text);
    }

    public ConfirmDialog setNegativeText(String text) {
        setActionText(text);
        return this;
    }

    public ConfirmDialog setCancelText(String text) {
        return setNegativeText(text);
    }

    public ConfirmDialog setConfirmListener(ConfirmListener listener) {
        setFirstListener(listener);
        return this;
    }

    /**
     * A photo file on the device.
     */
    public ConfirmDialog setImagePath(String path) {
        setImageUrl(path);
        return this;
    }

    public ConfirmDialog setImage(Bitmap bitmap) {
        this.imageBitmap = bitmap;
        return this;
    }

    public ConfirmDialog setImageVisible(boolean visible) {
        setShowImage(visible);
        return this;
    }
}
