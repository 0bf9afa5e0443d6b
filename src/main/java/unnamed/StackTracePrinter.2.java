package unnamed;

/**
 * Error consumer that only prints the stack trace. It holds no state, so the single instance is
 * shared.
 */
public final class StackTracePrinter<T> implements Consumer<Throwable> {

    public static final StackTracePrinter INSTANCE = new StackTracePrinter();

    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
