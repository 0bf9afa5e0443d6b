/*
 * A single shared consumer that accepts any Throwable and does nothing with it.
 */
package unnamed;

public final class NoOpErrorConsumer<T> implements Consumer<Throwable> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<>();

   @Override
   public final void accept(Throwable error) {

   }
}
