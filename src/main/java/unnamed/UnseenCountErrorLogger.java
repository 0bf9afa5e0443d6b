/*
 * Error consumer for the request in OrderListPresenter.fetchUnseenCount; it prints each error's
 * stack trace and does nothing else.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class UnseenCountErrorLogger<T> implements Consumer<Throwable> {
    public static final UnseenCountErrorLogger INSTANCE;

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }

    static {
        // The static block builds the one instance that every subscriber shares.
        UnseenCountErrorLogger unseenCountErrorLogger = new UnseenCountErrorLogger<>();
        INSTANCE = unseenCountErrorLogger;
    }
}
