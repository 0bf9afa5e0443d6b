/*
 * Opens image streams for content URIs in two ways. getOrientation reads the URI's own stream
 * through the content resolver, lets ImageHeaderUtils try the header parsers, and closes the
 * stream it opened. It returns -1 when an IOException or NullPointerException occurs.
 * openInputStream asks contentQuery for a file path, taken from the first column of the first row,
 * and resolves it to a File through fileOpener. It opens that file only when it exists and is
 * non-empty, and returns null otherwise. A FileOpener can be injected; otherwise the shared
 * defaultFileOpener is used.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ThumbStreamOpener {
    private static final String TAG = "ThumbStreamOpener";

    private static final int UNKNOWN_ORIENTATION = -1;

    public static final FileOpener defaultFileOpener = new FileOpener();

    public final ContentQuery contentQuery;
    public final FileOpener fileOpener;
    public final KeyValueStore arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    public ThumbStreamOpener(List<ImageHeaderParser> parsers, ContentQuery contentQuery,
                             KeyValueStore arrayPool, ContentResolver contentResolver) {
        this(parsers, defaultFileOpener, contentQuery, arrayPool, contentResolver);
    }

    public ThumbStreamOpener(List<ImageHeaderParser> parsers, FileOpener fileOpener,
                             ContentQuery contentQuery, KeyValueStore arrayPool, ContentResolver contentResolver) {
        this.fileOpener = fileOpener;
        this.contentQuery = contentQuery;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }

    public int getOrientation(Uri uri) {
        InputStream is = null;
        try {
            is = contentResolver.openInputStream(uri);
            // A null stream from the resolver is passed on, and ImageHeaderUtils answers unknown
            // for it.
            return ImageHeaderUtils.getOrientation(parsers, is, arrayPool);
        } catch (IOException | NullPointerException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String message = "Failed to open uri: " + uri;
            }
            return UNKNOWN_ORIENTATION;
        } finally {
            if (is != null) {
                try {
                    // Close errors are ignored, so they cannot replace the result already chosen.
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public InputStream openInputStream(Uri uri) throws FileNotFoundException {
        String path = getPathFromUri(uri);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = fileOpener.get(path);
        // Rejects missing files and files of length 0.
        if (!isNonEmptyFile(file)) {
            return null;
        }

        Uri fileUri = Uri.fromFile(file);
        try {
            return contentResolver.openInputStream(fileUri);
        } catch (NullPointerException e) {
            // A null-pointer failure is rethrown as FileNotFoundException naming both URIs, with
            // the original as its cause, so callers see only the declared exception type.
            Throwable ex = new FileNotFoundException("NPE opening uri: " + uri + " -> " + fileUri);
            throw (FileNotFoundException) ex.initCause(e);
        }
    }

    public final String getPathFromUri(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = contentQuery.query(uri);
            // No cursor, or a cursor with no rows, gives null, which openInputStream treats as
            // having no path.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String path = cursor.getString(0);
            return path;
        } finally {
            // Closed in finally on every path, including the early return.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final boolean isNonEmptyFile(File file) {
        return fileOpener.exists(file) && 0 < fileOpener.length(file);
    }
}
