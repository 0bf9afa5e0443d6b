/*
 * Dialog fragment that previews a PhotoInfoModel and lets the user keep or change it. Callers
 * build it through Companion.create and attach a ChangeImageCallback with setCallback.
 * onCreateView inflates the layout, wires both buttons and fills the preview from whichever image
 * sources the model holds. Each button first dismisses the dialog and then notifies the callback,
 * if one is set. A locked citizen photo disables the change button, so only keep can be pressed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import lozi.loship_driver.R;
import lozi.upload.model.PhotoInfoModel;

@SuppressLint("ValidFragment")
public final class ConfirmChangeImageDialog extends BaseDialogFragment {
    /**
     * Kotlin-style companion; create checks both arguments for null and otherwise just calls the
     * constructor.
     */
    public static final Factory Companion = new Factory(null);
    public final Context context;
    public final PhotoInfoModel photoInfo;
    /**
     * Stays null until setCallback is called; both click listeners then dismiss without notifying
     * anyone.
     */
    public ChangeImageCallback callback;
    public Button keepButton;
    public Button changeButton;
    public ImageView imagePreview;
    public HashMap viewCache;
    /**
     * Both arguments must be non-null; checkParameterIsNotNull throws on null before any field is
     * set.
     */
    public ConfirmChangeImageDialog(Context from, PhotoInfoModel photoInfoModel) {
        super();
        Intrinsics.checkParameterIsNotNull(from, "from");
        Intrinsics.checkParameterIsNotNull(photoInfoModel, "photoInfoModel");
        this.context = from;
        this.photoInfo = photoInfoModel;
    }

    // Static accessor used by the button click listeners
    public static final ChangeImageCallback getCallback(ConfirmChangeImageDialog dialog) {
        return dialog.callback;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after the superclass tears down the view, so entries tied to the
        // destroyed hierarchy are dropped.
        clearViewCache();
    }

    public void clearViewCache() {
        // The map may never have been created, so a null cache is simply skipped.
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflates with a null parent, so the viewGroup argument is not used; with a null inflater
        // every lookup below yields null.
        View view = inflater != null ? inflater.inflate(R.layout.dialog_confirm_change_image, null) : null;
        this.imagePreview = view != null ? (ImageView)view.findViewById(R.id.imagePreview) : null;
        this.keepButton = view != null ? (Button)view.findViewById(R.id.btnKeep) : null;
        this.changeButton = view != null ? (Button)view.findViewById(R.id.btnChange) : null;
        Button button = this.keepButton;
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Dismisses before notifying, so the callback runs with the dialog already
                    // closing.
                    ConfirmChangeImageDialog.this.dismissDialog();
                    ChangeImageCallback callback = ConfirmChangeImageDialog.getCallback(ConfirmChangeImageDialog.this);
                    if (callback != null) {
                        callback.onKeep();
                    }
                }
            });
        }
        Button button2 = this.changeButton;
        if (button2 != null) {
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ConfirmChangeImageDialog.this.dismissDialog();
                    ChangeImageCallback callback = ConfirmChangeImageDialog.getCallback(ConfirmChangeImageDialog.this);
                    if (callback != null) {
                        callback.onChange();
                    }
                }
            });
        }
        // The three sources are applied in order (local path, in-memory bitmap, remote path), each
        // aimed at the same ImageView; a model can set any combination of them.
        String pathLocal = this.photoInfo.getLocalPath();
        if (pathLocal != null) {
            ImageLoader2.loadLocal(this.context, pathLocal, this.imagePreview);
        }
        Bitmap bitmap = this.photoInfo.getBitmap();
        if (bitmap != null) {
            ImageView imageView = this.imagePreview;
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
        String loshipPath = this.photoInfo.getLoziPath();
        if (loshipPath != null) {
            Context context = this.context;
            ImageView imageView2 = this.imagePreview;
            // This listener consumes no events, so the loader's default success and failure
            // handling still runs.
            EmptyImageLoadListener listener = new EmptyImageLoadListener();
            ImageLoader2.load(context, loshipPath, imageView2, listener);
        }
        // For a locked citizen photo, the change button is left disabled.
        if (this.photoInfo.isLockCitizenPhoto()) {
            Button button3 = this.changeButton;
            if (button3 != null) {
                button3.setEnabled(false);
            }
        }
        // A null view, which happens only with a null inflater, ends in a NullPointerException
        // rather than returning null.
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return view;
    }

    /**
     * Returns this so the call can be chained onto Companion.create.
     */
    public final ConfirmChangeImageDialog setCallback(ChangeImageCallback callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.callback = callback;
        return this;
    }

    public static final class Factory {
        public Factory() {
        }

        public final ConfirmChangeImageDialog create(Context from, PhotoInfoModel photoInfoModel) {
            Intrinsics.checkParameterIsNotNull(from, "from");
            Intrinsics.checkParameterIsNotNull(photoInfoModel, "photoInfoModel");
            return new ConfirmChangeImageDialog(from, photoInfoModel);
        }

        /**
         * The marker argument is ignored; this overload exists only so the static Companion field
         * can be built with null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
