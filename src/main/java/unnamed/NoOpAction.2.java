/*
 * Shared Function0 whose invoke runs an empty body and returns UnitValue.INSTANCE; it serves as a
 * click action that does nothing.
 */
package unnamed;

public final class NoOpAction extends LambdaBase implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        run();
        return UnitValue.INSTANCE;
    }

    public NoOpAction() {
        super(0);
    }

    public final void run() {
    }
}
