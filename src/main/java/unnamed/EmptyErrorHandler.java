/*
 * Shared Rx error consumer that discards every throwable it receives and does nothing else.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class EmptyErrorHandler<T> implements Consumer<Throwable> {
    public static final EmptyErrorHandler INSTANCE = new EmptyErrorHandler();

    @Override
    public final void accept(final Throwable it) {
    }
}
