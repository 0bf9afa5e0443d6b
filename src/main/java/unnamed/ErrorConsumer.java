/*
 * Error callback for reactive subscriptions that prints the stack trace of any non-null throwable
 * and does nothing else.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {

  public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

  @Override
  public final void accept(Throwable e) {
    if (e != null) {
      e.printStackTrace();
    }
  }
}
