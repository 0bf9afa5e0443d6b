package unnamed;

/**
 * The answer to ConfirmChangeImageDialog: keep the photo shown, or change it for another.
 */
public interface ChangeImageCallback {
    void onKeep();

    void onChange();
}
