/*
 * Shared Rx error consumer that prints each received throwable's stack trace and does nothing
 * else.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorIgnorer<T> implements Consumer<Throwable> {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    @Override
    public final void accept(final Throwable it) {
        it.printStackTrace();
    }
}
