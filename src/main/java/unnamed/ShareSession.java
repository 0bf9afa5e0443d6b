package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Sharing of one image file: the file is scanned into the media store first
 * (ScanCompletionListener), then the callback gets the uri to share.
 */
public class ShareSession {

    /**
     * The scan of path finished: the callback gets the scanned uri, or the file's own uri when
     * the scanner returned none. A null callback is skipped.
     */
    public static void notifyScanCompleted(ShareSession owner, ShareCallback callback, Context context, Uri uri, String path,
                                           Uri scannedUri) {
        if (callback != null) {
            callback.onShareReady(scannedUri != null ? scannedUri : uri);
        }
    }
}
