/*
 * A shared, stateless no-argument function whose invoke does nothing and returns the single unit
 * value, so callers can reuse INSTANCE instead of creating new objects.
 */
package unnamed;

public final class EmptyAction extends LambdaBase implements Function0<UnitValue> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public final void doNothing() {
    }

    @Override
    public UnitValue invoke() {
        doNothing();
        return UnitValue.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }
}
