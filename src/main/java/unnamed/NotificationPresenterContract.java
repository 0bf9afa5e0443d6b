package unnamed;

/**
 * Presenter of the notifications inbox, as the fragment calls it.
 */
public interface NotificationPresenterContract extends Presenter {
    /**
     * Loads the first page.
     */
    void init();
}
