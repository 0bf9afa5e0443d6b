/*
 * Dismiss callback that, when the dialog closes, clears the PhoneChangeDialog's view cache.
 */
package unnamed;

public final class DialogDismissListener implements DismissCallback {
    public final PhoneChangeDialog dialog;

    public DialogDismissListener(PhoneChangeDialog phoneChangeDialog) {
        this.dialog = phoneChangeDialog;
    }

    @Override
    public final void onDismiss() {
        this.dialog.clearViewCache();
    }
}
