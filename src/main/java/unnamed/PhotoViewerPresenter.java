package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Presenter of PhotoViewerActivity. loadPhoto may come before the screen has its views, so the
 * photo is shown when the view attaches (and again on each later attach). A server photo (http or
 * https url with no query of its own) is shown sized to the screen; anything else (a local path or
 * content uri, or a url that already carries a query) is shown as it is. No uri shows nothing.
 */
public class PhotoViewerPresenter extends BasePresenter<PhotoViewerView> {
    public String photoUri;
    public boolean attached;

    public PhotoViewerPresenter(PhotoViewerView view) {
        super(view);
    }

    public void loadPhoto(String photoUri) {
        this.photoUri = photoUri;
        if (attached) {
            showPhoto();
        }
    }

    @Override
    public void attach() {
        attached = true;
        showPhoto();
    }

    @Override
    public void detach() {
        attached = false;
        super.detach();
    }

    public void showPhoto() {
        if (TextUtils.isEmpty(photoUri) || view == null) {
            return;
        }
        if (isServerPhoto(photoUri)) {
            view.showThumbnail(photoUri);
        } else {
            view.showPhoto(photoUri);
        }
    }

    public static boolean isServerPhoto(String photoUri) {
        Uri uri = Uri.parse(photoUri);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && uri.getQuery() == null;
    }
}
