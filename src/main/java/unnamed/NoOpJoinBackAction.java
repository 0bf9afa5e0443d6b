/*
 * A shared ActionCallback whose onAction does nothing; the join-insurance dialog uses it as its
 * back action.
 */
package unnamed;

public final class NoOpJoinBackAction implements ActionCallback {
    public static final NoOpJoinBackAction INSTANCE = new NoOpJoinBackAction();

    @Override
    public final void onAction() {
    }
}
