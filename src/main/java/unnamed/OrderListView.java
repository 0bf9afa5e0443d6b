package unnamed;

import java.util.List;

import lozi.loship_driver.model.OrderModel;

/**
 * A list of the shipper's orders (Manage tab, orders needing a report or a validation): a tapped
 * row opens the order. The Manage tab also shows the unseen notification count, the fraud report
 * row and the rate-the-app prompt, which the other lists leave alone.
 */
public interface OrderListView extends BaseView2, OrderCallback {

    void openOrderDetail(OrderModel order);

    /** A tapped order row. */
    @Override
    default void onOrderSelected(OrderModel order) {
        openOrderDetail(order);
    }

    default void showOrders(List<OrderModel> orders) {
    }

    default void appendOrders(List<OrderModel> orders) {
    }

    default void showUnseenCount(int count) {
    }

    default void showFraudOrders(int notReportedOrder, boolean show) {
    }

    default void showRatingAppItem() {
    }

    default void hideRatingAppItem() {
    }

    default void onRetry() {
    }

    default void openSupport() {
    }
}
