package unnamed;

/**
 * The withdraw screen's bottom buttons: confirm the withdrawal, or go back.
 */
public interface ActionBarListener {
    void onAdvanceClick();

    void onBackClick();
}
