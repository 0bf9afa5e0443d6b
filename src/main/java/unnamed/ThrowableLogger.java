/*
 * Rx error consumer that prints each throwable's stack trace and reports it to Crashlytics;
 * callers share INSTANCE, as FeePaymentPresenter does.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ThrowableLogger<T> implements Consumer<Throwable> {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
