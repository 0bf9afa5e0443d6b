package unnamed;

/**
 * Shared error handler that only prints the stack trace; the view is never told.
 */
public final class ShipperErrorLogger<T> implements y90<Throwable> {
    public static final ShipperErrorLogger INSTANCE = new ShipperErrorLogger();

    @Override
    public final void a(Throwable it) {
        it.printStackTrace();
    }
}
