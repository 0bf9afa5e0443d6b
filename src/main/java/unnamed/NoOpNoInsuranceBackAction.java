/*
 * A shared ActionCallback whose onAction does nothing; the photo-count dialog uses it as its back
 * action.
 */
package unnamed;

public final class NoOpNoInsuranceBackAction implements ActionCallback {
    public static final NoOpNoInsuranceBackAction INSTANCE = new NoOpNoInsuranceBackAction();

    @Override
    public final void onAction() {
    }
}
