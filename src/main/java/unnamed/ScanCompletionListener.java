/*
 * Adapts MediaScannerConnection's scan-completed callback to ShareSession. When created it
 * captures a session, a share callback, a context and a URI. When the scan finishes it passes them
 * to ShareSession.notifyScanCompleted, together with the scanned path and the URI the scanner
 * reports.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Class for handling MediaScannerConnection scan completion notification
 */
public final class ScanCompletionListener
        implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * These values are captured at creation and forwarded unchanged when the scan completes.
     */
    public final ShareSession owner;
    public final ShareCallback callback;
    public final Context context;
    public final Uri uri;

    public ScanCompletionListener(ShareSession owner,
                                  ShareCallback callback,
                                  Context context,
                                  Uri uri) {
        this.owner = owner;
        this.callback = callback;
        this.context = context;
        this.uri = uri;
    }

    /**
     * Factory that returns the listener as the platform interface type, ready to pass straight to
     * MediaScannerConnection.
     */
    public static MediaScannerConnection.OnScanCompletedListener create(ShareSession owner,
                                                                        ShareCallback callback,
                                                                        Context context,
                                                                        Uri uri) {
        return new ScanCompletionListener(owner, callback, context, uri);
    }

    @Override
    public void onScanCompleted(String path, Uri scannedUri) {
        // Two URIs reach the handler: the one captured at creation and the one the scanner reports
        // for the scanned file.
        ShareSession.notifyScanCompleted(owner, callback, context, uri, path, scannedUri);
    }
}
