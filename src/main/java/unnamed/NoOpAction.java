/*
 * A shared do-nothing callback that works both as an ActionCallback and as a Kotlin Function0
 * returning Unit, passed where a button needs no action.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpAction extends LambdaBase implements ActionCallback, Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final void onAction() {
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        onAction();
        return Unit.INSTANCE;
    }
}
