/*
 * Error consumer for observeUnseenCount in OrderListPresenter; it prints the stack trace of each
 * error.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class RatingCountErrorLogger<T> implements Consumer<Throwable> {
    public static final RatingCountErrorLogger INSTANCE;

    @Override
    public final void accept(Throwable obj) {
        obj.printStackTrace();
    }

    static {
        // The static block creates the single instance that callers share.
        RatingCountErrorLogger ratingCountErrorLogger = new RatingCountErrorLogger<>();
        INSTANCE = ratingCountErrorLogger;
    }
}
