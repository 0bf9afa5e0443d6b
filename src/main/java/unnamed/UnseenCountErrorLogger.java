package unnamed;

/**
 * Error handler for the unseen-count request; it only prints the stack trace.
 */
public final class UnseenCountErrorLogger<T> implements y90<Throwable> {
    public static final UnseenCountErrorLogger INSTANCE;

    @Override
    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }

    static {
        UnseenCountErrorLogger unseenCountErrorLogger = new UnseenCountErrorLogger<>();
        INSTANCE = unseenCountErrorLogger;
    }
}
