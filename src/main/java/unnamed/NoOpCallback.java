/*
 * Shared INSTANCE of a zero-argument callback whose run does nothing, so invoke just returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class NoOpCallback
  extends Lambda
  implements Function0
{
  public static final NoOpCallback INSTANCE = new NoOpCallback();
  
  @Override
  public Object invoke()
  {
    run();
    return Unit.INSTANCE;
  }
  
  public NoOpCallback()
  {
    super(0);
  }
  
  public final void run() {}
}
