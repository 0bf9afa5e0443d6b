package unnamed;

import android.graphics.Bitmap;

import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Routes the requests of the photo screens (camera, gallery) to the screen that hosts them: the
 * last one registered. Each request is a {@link ContextBinder} whose key names it.
 */
public final class PhotoNavigator {
    private static final PhotoNavigator INSTANCE = new PhotoNavigator();

    private final List<Object> owners = new ArrayList<>();
    private final List<NavigateListener> listeners = new ArrayList<>();
    private final List<WeakReference<DialogFragment>> shownDialogs = new ArrayList<>();
    private boolean submitEnabled;
    private boolean hasUnsavedPhotos;

    public static PhotoNavigator getInstance() {
        return INSTANCE;
    }

    public static PhotoNavigator instance() {
        return INSTANCE;
    }

    /**
     * Registering the same owner again replaces its listener and makes it the host.
     */
    public void register(Object owner, NavigateListener listener) {
        unregister(owner);
        owners.add(owner);
        listeners.add(listener);
    }

    public void unregister(Object owner) {
        int index = owners.indexOf(owner);
        if (index >= 0) {
            owners.remove(index);
            listeners.remove(index);
        }
    }

    /**
     * Hands the request to the host; with no host registered it is dropped.
     */
    public void navigate(ContextBinder action) {
        if (!listeners.isEmpty()) {
            listeners.get(listeners.size() - 1).onNavigate(action);
        }
    }

    public boolean isSubmitEnabled() {
        return submitEnabled;
    }

    public boolean hasUnsavedPhotos() {
        return hasUnsavedPhotos;
    }

    public static void show(DialogFragment dialog) {
        INSTANCE.shownDialogs.add(new WeakReference<>(dialog));
        INSTANCE.navigate(new PopupNavigateAction(dialog));
    }

    public static void showDialog(DialogFragment dialog) {
        show(dialog);
    }

    /**
     * Dismisses every dialog shown through the navigator that is still showing.
     */
    public static void dismissAll() {
        for (WeakReference<DialogFragment> reference : INSTANCE.shownDialogs) {
            DialogFragment dialog = reference.get();
            if (dialog != null && dialog.isAdded()) {
                dialog.dismissAllowingStateLoss();
            }
        }
        INSTANCE.shownDialogs.clear();
    }

    /**
     * The photo screen was cancelled: the host closes it.
     */
    public static void dismiss() {
        goBack();
    }

    public static void goBack() {
        INSTANCE.navigate(new ValueAction<Object>("BACK", null));
    }

    public static void openGallery(int totalImage) {
        INSTANCE.navigate(new ValueAction<>("UPLOAD_GALLERY", totalImage));
    }

    public static void submitPhotos(List<Bitmap> bitmaps) {
        INSTANCE.navigate(new ValueAction<>("UPLOAD_ADD_INFO_FROM_TAKE_PHOTO", bitmaps));
    }

    public static void finishWithPaths(List<String> paths) {
        INSTANCE.navigate(new ValueAction<>("UPLOAD_ADD_INFO_FROM_GALLERY", paths));
    }

    public static void removeImage(int position) {
        INSTANCE.navigate(new ValueAction<>("DELETE_IMAGE_BY_POSITION", position));
    }

    public static void setSubmitEnabled(boolean enabled) {
        INSTANCE.submitEnabled = enabled;
        INSTANCE.navigate(new ValueAction<>("UPLOAD_TAKEN_OR_PICK_PHOTO", enabled));
    }

    public static void setHasUnsavedPhotos(boolean unsaved) {
        INSTANCE.hasUnsavedPhotos = unsaved;
    }
}
