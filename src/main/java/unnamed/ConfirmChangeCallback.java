package unnamed;

/**
 * ConfirmChangeImageDialog's answer as the covid screen names it: dismissed (keep the photo) or
 * accepted (take another).
 */
public interface ConfirmChangeCallback extends ChangeImageCallback {
    void onDismissed();

    void onAccepted();

    @Override
    default void onKeep() {
        onDismissed();
    }

    @Override
    default void onChange() {
        onAccepted();
    }
}
