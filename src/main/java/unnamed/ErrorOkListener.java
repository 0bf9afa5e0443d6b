/*
 * Shared dialog button callback whose action does nothing when it is invoked.
 */
package unnamed;

public final class ErrorOkListener implements ActionCallback {

	public static final ErrorOkListener INSTANCE = new ErrorOkListener();

	@Override
	public void onAction() {

	}
}
