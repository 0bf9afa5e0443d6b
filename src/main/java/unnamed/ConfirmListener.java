package unnamed;

/**
 * The confirm button of a ConfirmDialog was tapped. It is the dialog's first-button listener under
 * the name the photo screens use.
 */
public interface ConfirmListener extends DialogButtonListener {
    void onConfirm();

    @Override
    default void onButtonClick() {
        onConfirm();
    }
}
