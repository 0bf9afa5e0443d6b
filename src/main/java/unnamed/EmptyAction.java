/*
 * A no-argument function object whose invoke does nothing and returns Unit. INSTANCE and instance
 * refer to the same shared object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmptyAction extends LambdaBase implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();
    public static final EmptyAction instance = INSTANCE;

    public final void doNothing() {
    }

    public final void perform() {
    }

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
