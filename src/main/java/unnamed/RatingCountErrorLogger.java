package unnamed;

/**
 * Error handler for the rating-count stream; it only prints the stack trace.
 */
public final class RatingCountErrorLogger<T> implements y90<Throwable> {
    public static final RatingCountErrorLogger INSTANCE;

    @Override
    public final void a(Throwable obj) {
        obj.printStackTrace();
    }

    static {
        RatingCountErrorLogger ratingCountErrorLogger = new RatingCountErrorLogger<>();
        INSTANCE = ratingCountErrorLogger;
    }
}
