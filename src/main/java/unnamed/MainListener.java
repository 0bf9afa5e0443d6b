package unnamed;

/**
 * The main screen, as a tab asks it to reload after the tab itself was refreshed.
 */
public interface MainListener {
    boolean shouldReloadOnRefresh();

    void reload();

    void refresh();
}
