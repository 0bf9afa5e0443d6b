package unnamed;

import java.util.List;

import lozi.loship_driver.model.OrderModel;

/**
 * The orders that still need a fraud report, under the reporting guide.
 */
public interface OrderNeedReportFraudView extends OrderListView {
    void showOrdersWithHeader(List<OrderModel> orders);

    void showEmptyPlaceholder();

    void hideRefreshing();

    default void showError(String message) {
    }
}
