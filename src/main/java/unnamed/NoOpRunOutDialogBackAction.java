/*
 * A shared ActionCallback whose onAction does nothing; the step-two dialog uses it as its back
 * action.
 */
package unnamed;

public final class NoOpRunOutDialogBackAction implements ActionCallback {
    public static final NoOpRunOutDialogBackAction INSTANCE = new NoOpRunOutDialogBackAction();

    @Override
    public final void onAction() {
    }
}
