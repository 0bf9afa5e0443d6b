/*
 * Error consumer that prints each throwable's stack trace. CityPresenter uses the shared INSTANCE
 * as the error handler for its city request.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class StackTraceLogger<T> implements Consumer<Throwable> {
    public static final StackTraceLogger INSTANCE = new StackTraceLogger();

    @Override
    public final void accept(Throwable e) {
        e.printStackTrace();
    }
}
