/*
 * A shared ActionCallback whose onAction does nothing; the alert uses it for its OK button.
 */
package unnamed;

public final class NoOpOkAction implements ActionCallback {
    public static final NoOpOkAction INSTANCE = new NoOpOkAction();

    @Override
    public final void onAction() {
    }
}
