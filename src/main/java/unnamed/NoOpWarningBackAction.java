/*
 * A shared ActionCallback whose onAction does nothing; the step-one dialog uses it as its back
 * action.
 */
package unnamed;

public final class NoOpWarningBackAction implements ActionCallback {
    public static final NoOpWarningBackAction INSTANCE = new NoOpWarningBackAction();

    @Override
    public final void onAction() {
    }
}
