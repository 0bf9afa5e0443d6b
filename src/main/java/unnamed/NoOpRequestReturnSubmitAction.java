/*
 * A shared ActionCallback whose onAction does nothing; the step-two dialog uses it as its positive
 * submit button.
 */
package unnamed;

public final class NoOpRequestReturnSubmitAction implements ActionCallback {
    public static final NoOpRequestReturnSubmitAction INSTANCE = new NoOpRequestReturnSubmitAction();

    @Override
    public final void onAction() {
    }
}
