/*
 * Error callback for reactive subscriptions that discards every throwable without output.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer<T> implements Consumer<Throwable> {

  public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<>();

  @Override
  public final void accept(Throwable throwable) {
  }
}
