package unnamed;

/**
 * Error consumer that only prints the stack trace. It holds no state, so the single instance is
 * shared.
 */
public final class StackTraceLogger<T> implements Consumer<Throwable> {

    public static final StackTraceLogger INSTANCE = new StackTraceLogger();

    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
