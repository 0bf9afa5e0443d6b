/*
 * Maps each order status to a label and a color resource, resolves both through Resources, and
 * stores them in the two fields. OrderServiceRenderer's default showStatus then draws them on the
 * view holder. Subclasses override bindStatus to change only the purchasing label. The done status
 * also hides the delivery time.
 */
package unnamed;

import lozi.loship_driver.R;

/**
 * Card of a food or goods order (most services): generic status texts, yellow while the order is
 * under way, green once done, gray otherwise.
 */
public class DefaultOrderRenderer implements OrderServiceRenderer {
    public final OrderViewHolder viewHolder;
    public String statusText;
    public int statusColor;

    public DefaultOrderRenderer(OrderViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public OrderViewHolder getViewHolder() {
        return viewHolder;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    public void showStatus(String statusName, int color) {
        // DefaultImpls is the form a Kotlin interface's default method takes when it is called
        // from Java.
        OrderServiceRenderer.DefaultImpls.showStatus(this, statusName, color);
    }

    public void show(int textRes, int colorRes) {
        // The text and color are stored before drawing, so getStatusText and getStatusColor report
        // exactly what is shown.
        setStatusText(Resources.getString(textRes));
        setStatusColor(Resources.getColor(colorRes));
        showStatus(getStatusText(), getStatusColor());
    }

    /** The purchasing label; a service with its own wording overrides this. */
    public void bindStatus() {
        show(R.string.order_status_purchasing, R.color.yellow_f5);
    }

    @Override
    public void showAssigning() {
        show(R.string.order_status_assigning, R.color.gray_9b);
    }

    @Override
    public void showPurchasing() {
        bindStatus();
    }

    @Override
    public void showDelivering() {
        show(R.string.order_status_deliverying, R.color.yellow_f5);
    }

    @Override
    public void showDone() {
        show(R.string.order_status_done, R.color.green_7e);
        // Only the done status touches the delivery time's visibility in this class.
        OrderServiceRenderer.DefaultImpls.setVisible(viewHolder.deliveryTime, false);
    }

    @Override
    public void showCancelled() {
        show(R.string.order_status_cancel, R.color.gray_9b);
    }

    @Override
    public void showReturned() {
        show(R.string.order_status_return, R.color.gray_9b);
    }
}
