/*
 * Error consumer that discards every Throwable; one instance is created statically and shared as
 * INSTANCE.
 */
package unnamed;

public final class NoOpErrorConsumer<T> implements Consumer<Throwable> {
        public static final NoOpErrorConsumer INSTANCE;

        @Override
        public final void accept(Throwable it) {

             }

      static {

        NoOpErrorConsumer consumer = new NoOpErrorConsumer();

            INSTANCE = consumer;
    }
}
