/*
 * Shared zero-argument Kotlin function that does nothing and returns Unit, used where a click
 * action is required but nothing should happen.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DoNothingAction extends LambdaBase implements Function0 {

    public static final DoNothingAction INSTANCE = new DoNothingAction();

    public DoNothingAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {

    }
}
