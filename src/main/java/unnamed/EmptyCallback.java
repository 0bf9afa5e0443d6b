/*
 * Zero-argument Kotlin function that does nothing and returns Unit; ActionBarFragment sets its
 * INSTANCE as the loading overlay's click action.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyCallback extends Lambda implements Function0 {
  public final void perform() {
  }

  @Override
  public Object invoke() {
    perform();
    return Unit.INSTANCE;
  }

  public static final EmptyCallback INSTANCE = new EmptyCallback();

  public EmptyCallback() {
    super(0);
  }
}
