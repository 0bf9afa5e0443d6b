package unnamed;

/**
 * Click action that does nothing.
 */
public final class EmptyAction extends yg0 implements rf0 {
    /**
     * A shared instance; running it has no effect.
     */
    public static final EmptyAction instance = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object b() {
        doNothing();
        return wd0.a;
    }

    public final void doNothing() {
    }
}
