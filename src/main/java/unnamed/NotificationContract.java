package unnamed;

/**
 * NotificationPresenter's side of the inbox: the first page is its loadData.
 */
public interface NotificationContract extends NotificationPresenterContract {
    void loadData();

    @Override
    default void init() {
        loadData();
    }
}
