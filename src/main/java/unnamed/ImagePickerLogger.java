/*
 * A lazily created shared logger that writes errors and warnings to the Android log under the
 * ImagePicker tag while enabled is true; debug messages are dropped whatever the flag says.
 */
package unnamed;

import android.util.Log;

public class ImagePickerLogger {

    public boolean enabled = true;

    public static ImagePickerLogger instance = null;

    /**
     * The first call creates the instance and later calls return that same object, unless the
     * public field has been reassigned.
     */
    public static ImagePickerLogger getInstance() {
        if (instance == null) {
            instance = new ImagePickerLogger();
        }

        return instance;
    }

    public void logDebug(String message) {
        // Debug messages are not written to the log.
    }

    public void logError(String message) {
        if (enabled) {
            Log.e("ImagePicker", message);
        }
    }

    public void logWarning(String message) {
        if (enabled) {
            Log.w("ImagePicker", message);
        }
    }
}
