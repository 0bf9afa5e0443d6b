package unnamed;

/**
 * Shared error handler that only prints the stack trace; the view is never told.
 */
public final class PaymentFeeErrorLogger<T> implements y90<Throwable> {
    public static final PaymentFeeErrorLogger INSTANCE = new PaymentFeeErrorLogger();

    @Override
    public final void a(Throwable it) {
        it.printStackTrace();
    }
}
