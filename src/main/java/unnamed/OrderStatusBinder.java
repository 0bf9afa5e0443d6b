/*
 * Renders an order's status on a list row. Each show method picks a status label and a color from
 * app resources and hands them to showStatus. Most of them also fill the time line tvDeliveryTime
 * with a label and a timestamp read from the held order, while the returned, cancelled and done
 * states hide it. Highlighting, codes, service names, selection and the status text itself are
 * drawn by OrderServiceRenderer.DefaultImpls, which receives this object and reaches the row
 * through getViewHolder. The order is fixed at construction, but the public view holder field can
 * be reassigned.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;

public final class OrderStatusBinder implements OrderServiceRenderer, BaseViewContract {
    public final OrderModel order;
    public OrderViewHolder viewHolder;

    /**
     * Both arguments are null-checked up front and a null throws naming the parameter, so a new
     * binder never starts with a null order or row.
     */
    public OrderStatusBinder(OrderViewHolder viewHolder, OrderModel mOrder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(mOrder, "mOrder");
        this.viewHolder = viewHolder;
        this.order = mOrder;
    }

    @Override
    public OrderViewHolder getViewHolder() {
        return this.viewHolder;
    }

    /**
     * The time text pairs the assign label with the time the order stays on standby until.
     */
    public void showStandby() {
        getViewHolder().tvDeliveryTime.setVisibility(View.VISIBLE);
        getViewHolder().tvDeliveryTime.setText(FormatUtils.buildTimeText(AppResources.getString(R.string.lozat_order_time_assign), this.order.getStandbyUntil()));
        String statusName = AppResources.getString(R.string.order_status_lozat_standby);
        int color = AppResources.getColor(R.color.yellow_f5);
        // Throws if the string lookup returned null, before showStatus ever sees it; each show
        // method repeats this check.
        Intrinsics.checkNotNullExpressionValue(statusName, "status");
        showStatus(statusName, color);
    }

    /**
     * Uses the same label, time and yellow color as showStandby; only the status text differs.
     */
    public void showGoingToShop() {
        getViewHolder().tvDeliveryTime.setVisibility(View.VISIBLE);
        getViewHolder().tvDeliveryTime.setText(FormatUtils.buildTimeText(AppResources.getString(R.string.lozat_order_time_assign), this.order.getStandbyUntil()));
        String statusName = AppResources.getString(R.string.order_status_lozat_go_shop);
        int color = AppResources.getColor(R.color.yellow_f5);
        Intrinsics.checkNotNullExpressionValue(statusName, "status");
        showStatus(statusName, color);
    }

    @Override
    public void showPickupPending() {
        getViewHolder().tvDeliveryTime.setVisibility(View.VISIBLE);
        getViewHolder().tvDeliveryTime.setText(FormatUtils.buildTimeText(AppResources.getString(R.string.lozat_order_time_assign), this.order.getWillBeTakenAt()));
        String statusName = AppResources.getString(R.string.order_status_lozat_assigning);
        int color = AppResources.getColor(R.color.gray_9b);
        Intrinsics.checkNotNullExpressionValue(statusName, "status");
        showStatus(statusName, color);
    }

    @Override
    public void showDelivering() {
        getViewHolder().tvDeliveryTime.setVisibility(View.VISIBLE);
        // The time line pairs the will-go label with the planned delivery time, and the status
        // text comes from the done resource in yellow.
        getViewHolder().tvDeliveryTime.setText(FormatUtils.buildTimeText(AppResources.getString(R.string.lozat_order_time_will_go), this.order.getWillBeDeliveredAt()));
        String statusName = AppResources.getString(R.string.order_status_lozat_done);
        int color = AppResources.getColor(R.color.yellow_f5);
        Intrinsics.checkNotNullExpressionValue(statusName, "status");
        showStatus(statusName, color);
    }

    @Override
    public void showGoingToCustomer() {
        // The delivery label is paired here with the planned delivery time.
        getViewHolder().tvDeliveryTime.setVisibility(View.VISIBLE);
        getViewHolder().tvDeliveryTime.setText(FormatUtils.buildTimeText(AppResources.getString(R.string.lozat_item_orderInfo_delivery), this.order.getWillBeDeliveredAt()));
        String statusName = AppResources.getString(R.string.order_status_lozat_go_customer);
        int color = AppResources.getColor(R.color.yellow_f5);
        Intrinsics.checkNotNullExpressionValue(statusName, "status");
        showStatus(statusName, color);
    }

    @Override
    public void showAssigning() {
        getViewHolder().tvDeliveryTime.setVisibility(View.VISIBLE);
        getViewHolder().tvDeliveryTime.setText(FormatUtils.buildTimeText(AppResources.getString(R.string.lozat_order_time_assign), this.order.getProcessedAt()));
        String statusName = AppResources.getString(R.string.order_status_lozat_assigning);
        int color = AppResources.getColor(R.color.gray_9b);
        Intrinsics.checkNotNullExpressionValue(statusName, "status");
        showStatus(statusName, color);
    }

    @Override
    public void showReturned() {
        // GONE, so ended states drop the time line. The other show methods set its text
        // and make it visible again.
        getViewHolder().tvDeliveryTime.setVisibility(View.GONE);
        String statusName = AppResources.getString(R.string.order_status_return);
        int color = AppResources.getColor(R.color.gray_9b);
        Intrinsics.checkNotNullExpressionValue(statusName, "status");
        showStatus(statusName, color);
    }

    @Override
    public void showCancelled() {
        getViewHolder().tvDeliveryTime.setVisibility(View.GONE);
        String statusName = AppResources.getString(R.string.order_status_cancel);
        int color = AppResources.getColor(R.color.gray_9b);
        Intrinsics.checkNotNullExpressionValue(statusName, "status");
        showStatus(statusName, color);
    }

    /**
     * Done sets the status first and hides the time line afterwards; returned and cancelled do the
     * same two steps in the reverse order, with the same end result on the row.
     */
    @Override
    public void showDone() {
        String statusName = AppResources.getString(R.string.order_status_done);
        int color = AppResources.getColor(R.color.green_7e);
        Intrinsics.checkNotNullExpressionValue(statusName, "status");
        showStatus(statusName, color);
        getViewHolder().tvDeliveryTime.setVisibility(View.GONE);
    }

    /**
     * This method and the next three only forward to the interface defaults, passing this so they
     * can reach the view holder.
     */
    @Override
    public void setHighlighted(boolean highlighted) {
        OrderServiceRenderer.DefaultImpls.setHighlighted(this, highlighted);
    }

    @Override
    public void showCode(String code, int color, int background) {
        Intrinsics.checkNotNullParameter(code, "code");
        OrderServiceRenderer.DefaultImpls.showCode(this, code, color, background);
    }

    @Override
    public void showServiceName(String serviceName) {
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        OrderServiceRenderer.DefaultImpls.showServiceName(this, serviceName);
    }

    @Override
    public void setSelectedState(boolean selected) {
        OrderServiceRenderer.DefaultImpls.setSelectedState(this, selected);
    }

    /**
     * Every state method above ends here; drawing the text and color is left to the interface
     * default.
     */
    public void showStatus(String statusName, int color) {
        Intrinsics.checkNotNullParameter(statusName, "statusName");
        OrderServiceRenderer.DefaultImpls.showStatus(this, statusName, color);
    }
}
