/*
 * Shared dialog button callback whose action does nothing when it is invoked.
 */
package unnamed;

public final class WarningOkListener implements ActionCallback {

	public static final WarningOkListener INSTANCE = new WarningOkListener();

	@Override
	public void onAction() {

	}
}
