/*
 * Shared no-argument Kotlin function whose invoke does nothing and returns Unit;
 * ReviewFineFragment installs INSTANCE as its root view's click action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction0 extends Lambda implements Function0 {
    public static final EmptyAction0 INSTANCE;

    @Override
    public Object invoke() {
        this.run();
        return Unit.INSTANCE;
    }

    public final void run() {
    }

    public EmptyAction0() {
        // Arity 0 matches Function0.
        super(0);
    }

    static {
        EmptyAction0 instance = new EmptyAction0();
        INSTANCE = instance;
    }
}
