package unnamed;

/**
 * Simple noop implementation of the ActionCallback interface.
 */
public final class OkNoopListener implements ActionCallback {

    /**
     * A shared instance; onAction has no effect.
     */
    public static final OkNoopListener instance = new OkNoopListener();

    @Override
    public final void onAction() {
    }
}
