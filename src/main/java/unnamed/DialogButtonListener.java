package unnamed;

/**
 * Click on one of a dialog's buttons.
 */
public interface DialogButtonListener {
    void onButtonClick();
}
