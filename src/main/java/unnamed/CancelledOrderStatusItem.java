/*
 * Status row for a cancelled order, filling the OrderStatusItem hooks with the cancelled title,
 * the cancel time and a support action.
 */
package unnamed;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;

/**
 * A cancelled order; its action asks support to save the order.
 */
public class CancelledOrderStatusItem extends OrderStatusItem {

    public CancelledOrderStatusItem(OrderModel order, boolean isDetail, DetailListener listener) {
        super(order, isDetail, listener);
    }

    @Override
    public String getTitle() {
        return AppResources2.getString2(R.string.order_status_cancelled);
    }

    @Override
    public String getTime() {
        // The shown time is when the order was cancelled, not when it was created.
        return order.getCancelAt();
    }

    @Override
    public int getActionText() {
        return R.string.general_action_supportOrder;
    }

    @Override
    public void onAction() {
        // The action hands the order to the listener, which shows the dialog asking support to
        // save it.
        listener.showSaveOrderDialog(order);
    }
}
