/*
 * Status row for a finished order: its title and time depend on whether the order was returned,
 * and its action hands the order to the listener.
 */
package unnamed;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.defination.OrderStatus;

/**
 * A delivered (DONE) or returned (RETURN) order; its action opens the report choices.
 */
public class CompletedOrderStatusItem extends OrderStatusItem {

    public CompletedOrderStatusItem(OrderModel order, boolean isDetail, DetailListener listener) {
        super(order, isDetail, listener);
    }

    @Override
    public String getTitle() {
        // Any status other than RETURN gets the done title.
        return AppResources2.getString2(order.getStatus() == OrderStatus.RETURN
                ? R.string.order_status_returned : R.string.order_status_done);
    }

    @Override
    public String getTime() {
        // Same split as getTitle: RETURN shows returnedAt, every other status doneAt.
        return order.getStatus() == OrderStatus.RETURN ? order.getReturnedAt() : order.getDoneAt();
    }

    @Override
    public int getActionText() {
        return R.string.general_action_reportOrder;
    }

    @Override
    public void onAction() {
        // The whole order goes to the listener, which decides what the action opens.
        listener.onOrderChanged(order);
    }
}
