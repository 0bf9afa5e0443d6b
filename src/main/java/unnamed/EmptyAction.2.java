/*
 * Zero-argument Kotlin function that does nothing; ActionBarFragment uses its INSTANCE as a click
 * action.
 */
package unnamed;

public final class EmptyAction extends Lambda implements Function0 {
  public final void perform() {
  }

  @Override
  public Object invoke() {
    perform();
    return Unit.INSTANCE;
  }

  public static final EmptyAction INSTANCE = new EmptyAction();

  public EmptyAction() {
    super(0);
  }
}
