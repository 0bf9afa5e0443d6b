package unnamed;

/**
 * Presenter of the Manage tab: the shipper's orders page by page, the count of orders waiting for
 * a fraud report, the unseen notification count and the rate-the-app prompt.
 */
public interface OrderListContract extends Presenter {

    void refresh();

    void loadFraudOrders();

    void observeUnseenCount();

    void observeRatingEvents();

    void onRetry();

    void hideRatingAppItem();
}
