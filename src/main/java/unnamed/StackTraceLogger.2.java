package unnamed;

/**
 * Error consumer that only prints the stack trace, for failures that are logged and otherwise
 * ignored.
 */
public final class StackTraceLogger<T> implements y90<Throwable> {
    public static final StackTraceLogger INSTANCE = new StackTraceLogger();

    @Override
    public final void a(Throwable e) {
        e.printStackTrace();
    }
}
