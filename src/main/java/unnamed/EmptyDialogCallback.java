/*
 * Singleton ActionCallback whose onAction does nothing; ReviewFineFragment gives it to its
 * fee-help dialog's OK button.
 */
package unnamed;

public final class EmptyDialogCallback implements ActionCallback {
    public static final EmptyDialogCallback INSTANCE;

    @Override
    public final void onAction() {
    }

    public final void run() {
    }

    static {
        EmptyDialogCallback instance = new EmptyDialogCallback();
        INSTANCE = instance;
    }
}
