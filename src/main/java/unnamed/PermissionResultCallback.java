package unnamed;

/**
 * ConfirmChangeImageDialog's answer as the profile edit screen names it: denied (keep the photo)
 * or granted (take another).
 */
public interface PermissionResultCallback extends ChangeImageCallback {
    void onDenied();

    void onGranted();

    @Override
    default void onKeep() {
        onDenied();
    }

    @Override
    default void onChange() {
        onGranted();
    }
}
