package unnamed;

/**
 * Stateless callback that does nothing. One shared instance serves every caller.
 */
public final class NoOpAction implements INoArgumentActionCallback {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void onAction() {
    }
}
