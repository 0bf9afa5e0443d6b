/*
 * Shared dialog button callback whose action does nothing when it is invoked.
 */
package unnamed;

public final class CardExistOkListener implements ActionCallback {

	public static final CardExistOkListener INSTANCE = new CardExistOkListener();

	@Override
	public void onAction() {

	}
}
