/*
 * Discards any Throwable it receives; the single INSTANCE serves as a do-nothing error callback.
 */
package unnamed;

public final class IgnoreErrorConsumer<T>
implements ResultCallback<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public final void onResult(Throwable throwable) {
    }
}
