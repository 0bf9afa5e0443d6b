package unnamed;

/**
 * Shared ActionCallback whose click does nothing.
 */
public final class EmptyClickListener implements ActionCallback {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick() {
    }
}
