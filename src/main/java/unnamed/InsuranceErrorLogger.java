package unnamed;

/**
 * Shared error handler that only prints the stack trace; the view is never told.
 */
public final class InsuranceErrorLogger<T> implements y90<Throwable> {
    public static final InsuranceErrorLogger INSTANCE = new InsuranceErrorLogger();

    @Override
    public final void a(Throwable it) {
        it.printStackTrace();
    }
}
