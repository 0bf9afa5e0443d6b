/*
 * A shared ActionCallback whose onAction does nothing.
 */
package unnamed;

public final class GuideDismissListener
        implements ActionCallback {

    public static final GuideDismissListener INSTANCE = new GuideDismissListener();

    @Override
    public final void onAction() {
    }

}
