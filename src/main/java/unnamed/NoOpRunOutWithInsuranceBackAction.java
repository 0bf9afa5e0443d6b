/*
 * A shared ActionCallback whose onAction does nothing; the price-step dialog uses it as its back
 * button action.
 */
package unnamed;

public final class NoOpRunOutWithInsuranceBackAction implements ActionCallback {
    public static final NoOpRunOutWithInsuranceBackAction INSTANCE = new NoOpRunOutWithInsuranceBackAction();

    @Override
    public final void onAction() {
    }
}
