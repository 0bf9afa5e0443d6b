/*
 * Singleton consumer that lets the presenter subscribe to its submitResult subject without acting
 * on the Unit values.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

// Ignores every result it receives.
public final class NoOpConsumer<T> implements Consumer<Unit> {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Unit vaccineSubmitResult) {
    }
}
