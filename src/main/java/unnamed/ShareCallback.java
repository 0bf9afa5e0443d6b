package unnamed;

import android.net.Uri;

/**
 * Told when an image to share has been added to the media store and can be shared.
 */
public interface ShareCallback {
    /**
     * uri is the media store's uri of the image, or its file uri when the scan gave none.
     */
    void onShareReady(Uri uri);
}
