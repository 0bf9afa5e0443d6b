/*
 * Error handler for RxJava subscriptions: it rejects a null throwable, then prints the stack
 * trace, and INSTANCE is the shared handler.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogger<T> implements Consumer<Throwable> {
   public static final ErrorLogger INSTANCE = new ErrorLogger();

   @Override
   public final void accept(Throwable err) {
      Intrinsics.checkParameterIsNotNull(err, "err");
      err.printStackTrace();
   }
}
