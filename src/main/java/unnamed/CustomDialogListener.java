package unnamed;

/**
 * Told when one of the screen's own dialogs finished its action.
 */
public interface CustomDialogListener {
    void onAction();
}
