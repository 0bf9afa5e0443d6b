/*
 * Rx error consumer shared through INSTANCE, used for the insurance detail load; it prints each
 * throwable's stack trace and does nothing else.
 */
package unnamed;

import io.reactivex.functions.Consumer;
public final class InsuranceErrorLogger<T> implements Consumer<Throwable> {
    public static final InsuranceErrorLogger INSTANCE = new InsuranceErrorLogger();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
