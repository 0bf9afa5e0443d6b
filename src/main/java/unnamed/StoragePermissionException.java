/*
 * Throwable carrying a fixed message about missing external-storage read permission.
 */
package unnamed;

public class StoragePermissionException extends Throwable {

    @Override
    public String getMessage() {
        return "Don't have permission read external storage !";
    }

}
