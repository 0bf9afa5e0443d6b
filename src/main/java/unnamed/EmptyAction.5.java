/*
 * A shared, stateless no-op action whose invoke runs an empty body and returns the unit value.
 */
package unnamed;

public final class EmptyAction extends LambdaBase implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public Object invoke() {
        perform();
        return UnitValue.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }

    public final void perform() {
    }
}
