/*
 * Shared RxJava error consumer that drops every Throwable it receives without logging or
 * rethrowing.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Throwable t) {
    }
}
