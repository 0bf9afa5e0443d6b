/*
 * A shared zero-argument Kotlin function that does nothing; invoke runs the empty run method and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpActionB
        extends Lambda<Unit>
        implements Function0<Unit> {

    public static final NoOpActionB INSTANCE = new NoOpActionB();

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    public NoOpActionB() {
        super(0);
    }

    public final void run() {
    }

}
