/*
 * Error consumer that silently drops each Throwable; the static instance is one shared do-nothing
 * handler.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class NoOpErrorCallback<T> implements Consumer<Throwable> {
    public static final NoOpErrorCallback instance = new NoOpErrorCallback();

    @Override
    public final void accept(Throwable th) {
    }
}
