package unnamed;

/**
 * Shared callback for an OK button that needs no follow-up action.
 */
public final class EmptyDialogCallback implements ActionCallback {
    public static final EmptyDialogCallback INSTANCE;

    @Override
    public final void onAction() {
    }

    static {
        EmptyDialogCallback instance = new EmptyDialogCallback();
        INSTANCE = instance;
    }
}
