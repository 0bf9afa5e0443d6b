/*
 * Do-nothing Function0 separate from NoOpFunction; BuyInsuranceFragment uses its INSTANCE as the
 * loading layer's click action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
public final class NoOpFunction2 extends Lambda implements Function0 {
    public static final NoOpFunction2 INSTANCE = new NoOpFunction2();

    public final void run() {
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public NoOpFunction2() {
        // Arity 0 is passed to Lambda to match Function0.
        super(0);
    }
}
