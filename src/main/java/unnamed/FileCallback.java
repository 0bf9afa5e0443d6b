/*
 * Single-method callback that is handed a File.
 */
package unnamed;

import java.io.File;

public interface FileCallback {
    void onFileReceived(File photoFile);
}
