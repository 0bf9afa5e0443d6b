/*
 * Two-argument Kotlin function that takes a request code and an Intent and ignores both; it is
 * passed to startForResult when the result is not needed. invoke still unboxes requestCode, so
 * that argument must be a Number.
 */
package unnamed;

import android.content.Intent;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyResultHandler extends Lambda implements Function2 {
  public final void handle(int requestCode, Intent data) {
  }

  @Override
  public Object invoke(Object requestCode, Object data) {
    handle(((Number) requestCode).intValue(), (Intent) data);
    return Unit.INSTANCE;
  }

  public static final EmptyResultHandler INSTANCE = new EmptyResultHandler();

  public EmptyResultHandler() {
    super(2);
  }
}
