/*
 * Shows an order's status on a view holder's status view. Each show method loads a localized
 * label, picks a background drawable, stores both in fields and then applies them through
 * applyStatus. Purchasing and delivering share the yellow background, done uses green, and
 * assigning, cancel and return share gray. clear leaves the view as it is.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import lozi.loship_driver.R;

public final class OrderStatusBinder2 implements BaseViewContract {

    public final OrderViewHolder viewHolder;
    /**
     * The label most recently applied by a show method; it is null until the first one runs.
     */
    public String status;
    /**
     * The drawable resource most recently applied; it is 0 until a show method runs.
     */
    public int backgroundRes;

    public OrderStatusBinder2(OrderViewHolder viewHolder) {
        // Fails fast on a null holder, because every status update writes through it.
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        this.viewHolder = viewHolder;
    }

    @Override
    public void clear() {

    }

    @Override
    public void showPurchasing() {
        String message = ResourceUtil.getString2(R.string.order_status_purchasing);
        // Throws if the string lookup returned null, so applyStatus is never given null text.
        Intrinsics.checkExpressionValueIsNotNull(message, "Resources.getString(R.st….order_status_purchasing)");
        this.status = message;
        this.backgroundRes = R.drawable.bg_yellow_f5_radius_10;
        applyStatus(status, backgroundRes);
    }

    @Override
    public void showDone() {
        String message = ResourceUtil.getString2(R.string.order_status_done);
        Intrinsics.checkExpressionValueIsNotNull(message, "Resources.getString(R.string.order_status_done)");
        this.status = message;
        this.backgroundRes = R.drawable.bg_green7e_radius_10;
        applyStatus(status, backgroundRes);
    }

    @Override
    public void showDelivering() {
        String message = ResourceUtil.getString2(R.string.order_status_deliverying_loads);
        Intrinsics.checkExpressionValueIsNotNull(message, "Resources.getString(R.st…status_deliverying_loads)");
        this.status = message;
        this.backgroundRes = R.drawable.bg_yellow_f5_radius_10;
        applyStatus(status, backgroundRes);
    }

    @Override
    public void showAssigning() {
        String message = ResourceUtil.getString2(R.string.order_status_assigning);
        Intrinsics.checkExpressionValueIsNotNull(message, "Resources.getString(R.st…g.order_status_assigning)");
        this.status = message;
        this.backgroundRes = R.drawable.bg_gray_9b_radius_10;
        applyStatus(status, backgroundRes);
    }

    @Override
    public void showCancel() {
        String message = ResourceUtil.getString2(R.string.order_status_cancel);
        Intrinsics.checkExpressionValueIsNotNull(message, "Resources.getString(R.string.order_status_cancel)");
        this.status = message;
        this.backgroundRes = R.drawable.bg_gray_9b_radius_10;
        applyStatus(status, backgroundRes);
    }

    @Override
    public void showReturn() {
        String message = ResourceUtil.getString2(R.string.order_status_return);
        Intrinsics.checkExpressionValueIsNotNull(message, "Resources.getString(R.string.order_status_return)");
        this.status = message;
        this.backgroundRes = R.drawable.bg_gray_9b_radius_10;
        applyStatus(status, backgroundRes);
    }

    /**
     * Sets the text and the background on the same status view. Every show method calls it right
     * after updating the fields, so the fields and the view always match.
     */
    public final void applyStatus(String status, int backgroundRes) {
        viewHolder.getStatusView().setText(status);
        viewHolder.getStatusView().setBackgroundResource(backgroundRes);
    }
}
