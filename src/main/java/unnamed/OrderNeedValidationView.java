package unnamed;

import java.util.List;

import lozi.loship_driver.model.OrderModel;

/**
 * The orders a withdraw transaction waits on.
 */
public interface OrderNeedValidationView extends OrderListView {
    @Override
    void showOrders(List<OrderModel> orders);

    void updateOrders(List<? extends OrderModel> orders);

    void hideRefreshing();
}
