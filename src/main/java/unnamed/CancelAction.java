/*
 * Shared no-op action; the reset dialog's back button uses it.
 */
package unnamed;

public final class CancelAction implements ActionCallback {
    public static final CancelAction INSTANCE = new CancelAction();

    @Override
    public final void onAction() {
    }
}
