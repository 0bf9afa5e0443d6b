package unnamed;

/**
 * Error handler for the order-update stream; it only prints the stack trace.
 */
public final class OrderUpdateErrorLogger<T> implements y90<Throwable> {
    public static final OrderUpdateErrorLogger INSTANCE = new OrderUpdateErrorLogger<>();

    @Override
    public final void a(Throwable e) {
        e.printStackTrace();
    }

}
