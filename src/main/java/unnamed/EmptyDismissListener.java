/*
 * No-op ActionCallback, used as the fee help dialog's OK button action.
 */
package unnamed;

public final class EmptyDismissListener implements ActionCallback {
  @Override
  public final void onAction() {
  }

  public static final EmptyDismissListener INSTANCE = new EmptyDismissListener();

  public EmptyDismissListener() {
  }
}
