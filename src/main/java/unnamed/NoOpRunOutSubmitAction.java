/*
 * A shared ActionCallback whose onAction does nothing; the price-step dialog uses it as its
 * positive submit button.
 */
package unnamed;

public final class NoOpRunOutSubmitAction implements ActionCallback {
    public static final NoOpRunOutSubmitAction INSTANCE = new NoOpRunOutSubmitAction();

    @Override
    public final void onAction() {
    }
}
