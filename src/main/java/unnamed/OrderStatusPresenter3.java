/*
 * Renders an order's status into an OrderViewHolder. Each show method resolves a localized label
 * and a color, stores them in statusText and statusColor, and passes them to showStatus, which
 * forwards to the interface's default implementation. showDone additionally hides the delivery
 * time. The remaining interface methods delegate straight to OrderServiceRenderer.DefaultImpls
 * with this presenter as the receiver, so the default code works on the same holder.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import lozi.loship_driver.R;

public final class OrderStatusPresenter3 implements OrderServiceRenderer {
    /**
     * Set once in the constructor and returned by getViewHolder, which the default implementations
     * use to reach the views.
     */
    public OrderViewHolder viewHolder;
    /**
     * Holds the label of the last status shown; null until one of the show methods runs.
     */
    public String statusText;
    /**
     * Zero until a show method runs; afterwards the resolved color of the last status.
     */
    public int statusColor;
    public OrderStatusPresenter3(OrderViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        this.viewHolder = viewHolder;
    }

    @Override
    public OrderViewHolder getViewHolder() {
        return this.viewHolder;
    }

    @Override
    public void showAssigning() {
        // Colors by state: gray for assigning, cancelled and returning; yellow for purchasing and
        // delivering; green for done.
        String string = Resources.getString(R.string.order_status_assigning);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.st…g.order_status_assigning)");
        this.statusText = string;
        this.statusColor = Resources.getColor(R.color.gray_9b);
        String string2 = this.statusText;
        // Guards a lateinit-style property; since statusText was just assigned a checked non-null
        // string, this throw is not reached here.
        if (string2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }
        showStatus(string2, this.statusColor);
    }

    @Override
    public void showPurchasing() {
        String string = Resources.getString(R.string.order_status_purchasing);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.st….order_status_purchasing)");
        this.statusText = string;
        this.statusColor = Resources.getColor(R.color.yellow_f5);
        String string2 = this.statusText;
        if (string2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }
        showStatus(string2, this.statusColor);
    }

    @Override
    public void showDelivering() {
        String string = Resources.getString(R.string.order_status_deliverying);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.st…order_status_deliverying)");
        this.statusText = string;
        this.statusColor = Resources.getColor(R.color.yellow_f5);
        String string2 = this.statusText;
        if (string2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }
        showStatus(string2, this.statusColor);
    }

    @Override
    public void showDone() {
        String string = Resources.getString(R.string.order_status_done);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.string.order_status_done)");
        this.statusText = string;
        this.statusColor = Resources.getColor(R.color.green_7e);
        String string2 = this.statusText;
        if (string2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }
        showStatus(string2, this.statusColor);
        // Only the done state touches the delivery time; none of the show methods here set it back
        // to visible, so a reused holder keeps it hidden.
        TextView textView = getViewHolder().tvDeliveryTime;
        Intrinsics.checkExpressionValueIsNotNull(textView, "viewHolder.tvDeliveryTime");
        // GONE, so the view also gives up its layout space.
        textView.setVisibility(View.GONE);
    }

    @Override
    public void showCancelled() {
        String string = Resources.getString(R.string.order_status_cancel);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.string.order_status_cancel)");
        this.statusText = string;
        this.statusColor = Resources.getColor(R.color.gray_9b);
        String string2 = this.statusText;
        if (string2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }
        showStatus(string2, this.statusColor);
    }

    @Override
    public void showReturning() {
        String string = Resources.getString(R.string.order_status_return);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.string.order_status_return)");
        this.statusText = string;
        this.statusColor = Resources.getColor(R.color.gray_9b);
        String string2 = this.statusText;
        if (string2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }
        showStatus(string2, this.statusColor);
    }

    @Override
    public void updateState(boolean state) {
        // Passes this presenter to the interface default so it can act on the same view holder.
        OrderServiceRenderer.DefaultImpls.updateState(this, state);
    }

    @Override
    public void showOrderCode(String code, int first, int second) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        OrderServiceRenderer.DefaultImpls.showOrderCode(this, code, first, second);
    }

    @Override
    public void showServiceName(String serviceName) {
        Intrinsics.checkParameterIsNotNull(serviceName, "serviceName");
        OrderServiceRenderer.DefaultImpls.showServiceName(this, serviceName);
    }

    @Override
    public void updateFlag(boolean flag) {
        OrderServiceRenderer.DefaultImpls.updateFlag(this, flag);
    }

    /**
     * Not marked as an override, yet every show method funnels through here; the label must be
     * non-null or the check throws.
     */
    public void showStatus(String statusName, int color) {
        Intrinsics.checkParameterIsNotNull(statusName, "statusName");
        OrderServiceRenderer.DefaultImpls.showStatus(this, statusName, color);
    }

    /**
     * Does nothing; the stored statusText and statusColor keep their last values.
     */
    @Override
    public void reset() {
    }

}
