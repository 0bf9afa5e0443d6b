package unnamed;

/**
 * Told when a dialog is dismissed.
 */
public interface DismissCallback {
    void onDismiss();
}
