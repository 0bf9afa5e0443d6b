/*
 * Shows an order's status on an OrderViewHolder's status view by pairing a localized label with a
 * rounded background. Each show method looks the label up through ResourceUtil, records label and
 * drawable in status and backgroundRes, then hands both to applyStatus, which writes them to the
 * view. Calls can come in any order; the last one wins, and clear leaves the view untouched.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import lozi.loship_driver.R;

public final class OrderStatusBinder3 implements BaseViewContract {
    public final OrderViewHolder viewHolder;
    /**
     * Label of the most recent show call; null until one runs.
     */
    public String status;
    /**
     * Drawable of the most recent show call; zero until one runs.
     */
    public int backgroundRes;

    public OrderStatusBinder3(OrderViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        this.viewHolder = viewHolder;
    }

    /**
     * Pickup-point arrival and delivering share the yellow background; only the label differs.
     */
    @Override
    public void showPurchasing() {
        String string = ResourceUtil.getString(R.string.loxe_order_status_arrive_pickup_point);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.st…atus_arrive_pickup_point)");
        this.status = string;
        this.backgroundRes = R.drawable.bg_yellow_f5_radius_10;
        String str = this.status;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
        }
        applyStatus(str, R.drawable.bg_yellow_f5_radius_10);
    }

    /**
     * Done is the only state with the green background.
     */
    @Override
    public void showDone() {
        String string = ResourceUtil.getString(R.string.order_status_done_loxe);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.st…g.order_status_done_loxe)");
        this.status = string;
        this.backgroundRes = R.drawable.bg_green7e_radius_10;
        String str = this.status;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
        }
        applyStatus(str, R.drawable.bg_green7e_radius_10);
    }

    /**
     * Same yellow background as showPurchasing, with the guest-on-bike label.
     */
    @Override
    public void showDelivering() {
        String string = ResourceUtil.getString(R.string.loxe_order_status_guest_on_bike);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.st…der_status_guest_on_bike)");
        this.status = string;
        this.backgroundRes = R.drawable.bg_yellow_f5_radius_10;
        String str = this.status;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
        }
        applyStatus(str, R.drawable.bg_yellow_f5_radius_10);
    }

    /**
     * Leaves the current text and background in place, so a reused row keeps its last status until
     * another show call.
     */
    @Override
    public void clear() {
    }

    /**
     * Assigning, cancel and return all use the gray background, so only the label tells them
     * apart.
     */
    @Override
    public void showAssigning() {
        String string = ResourceUtil.getString(R.string.loxe_order_status_assigning);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.st…e_order_status_assigning)");
        this.status = string;
        this.backgroundRes = R.drawable.bg_gray_9b_radius_10;
        String str = this.status;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
        }
        applyStatus(str, R.drawable.bg_gray_9b_radius_10);
    }

    @Override
    public void showCancel() {
        String string = ResourceUtil.getString(R.string.order_status_cancel);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.string.order_status_cancel)");
        this.status = string;
        this.backgroundRes = R.drawable.bg_gray_9b_radius_10;
        String str = this.status;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
        }
        applyStatus(str, R.drawable.bg_gray_9b_radius_10);
    }

    @Override
    public void showReturn() {
        String string = ResourceUtil.getString(R.string.order_status_return);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.string.order_status_return)");
        this.status = string;
        this.backgroundRes = R.drawable.bg_gray_9b_radius_10;
        String str = this.status;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
        }
        applyStatus(str, R.drawable.bg_gray_9b_radius_10);
    }

    /**
     * Sets text before background on the one status view; a caller may pass its own label and
     * drawable, bypassing the status and backgroundRes fields.
     */
    public final void applyStatus(String str, int i) {
        this.viewHolder.getStatusView().setText(str);
        this.viewHolder.getStatusView().setBackgroundResource(i);
    }
}
