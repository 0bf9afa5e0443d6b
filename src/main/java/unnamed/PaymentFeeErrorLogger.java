/*
 * Rx error consumer shared through INSTANCE, used for the payment fee stream; it prints each
 * throwable's stack trace and does nothing else.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class PaymentFeeErrorLogger<T> implements Consumer<Throwable> {
    public static final PaymentFeeErrorLogger INSTANCE = new PaymentFeeErrorLogger();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
