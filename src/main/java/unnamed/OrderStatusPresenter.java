/*
 * Renders an order's status label on a view holder. Each show method picks a status string and
 * color from app resources, stores both, and passes them to applyStatus. Like the other renderer
 * operations, applyStatus forwards to the OrderServiceRenderer defaults with this object. The view
 * holder is fixed at construction and returned by getViewHolder, so the defaults can reach it.
 * Assigning, cancelled and returned share gray, guest-on-bike and arrived-at-pickup share yellow,
 * and done uses green.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import lozi.loship_driver.R;

public final class OrderStatusPresenter implements OrderServiceRenderer {
    /**
     * Last status text applied; it stays null until a show method runs.
     */
    public String statusText;
    /**
     * Color paired with statusText; it is 0 before the first show call.
     */
    public int statusColor;
    /**
     * Target holder that the renderer defaults draw on.
     */
    public OrderViewHolder viewHolder;

    public OrderStatusPresenter(OrderViewHolder orderViewHolder) {
        Intrinsics.checkParameterIsNotNull(orderViewHolder, "viewHolder");
        this.viewHolder = orderViewHolder;
    }

    /**
     * Shared by every show method; the status name must be non-null.
     */
    public void applyStatus(String str, int i) {
        Intrinsics.checkParameterIsNotNull(str, "statusName");
        OrderServiceRenderer.Defaults.applyStatus(this, str, i);
    }

    @Override // unnamed.OrderServiceRenderer
    public void setLoading(boolean z) {
        // Loading, service name, visibility and badge all forward to the defaults without changing
        // the stored status.
        OrderServiceRenderer.Defaults.setLoading(this, z);
    }

    @Override // unnamed.OrderServiceRenderer
    public void setServiceName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "serviceName");
        OrderServiceRenderer.Defaults.setServiceName(this, str);
    }

    @Override // unnamed.OrderServiceRenderer
    public void setVisible(boolean z) {
        OrderServiceRenderer.Defaults.setVisible(this, z);
    }

    @Override // unnamed.OrderServiceRenderer
    public void showBadge(String str, int i, int i2) {
        // The badge code must be non-null; both integers pass through unchanged.
        Intrinsics.checkParameterIsNotNull(str, "code");
        OrderServiceRenderer.Defaults.showBadge(this, str, i, i2);
    }

    @Override // unnamed.OrderServiceRenderer
    public OrderViewHolder getViewHolder() {
        return this.viewHolder;
    }

    @Override // unnamed.OrderServiceRenderer
    public void showAssigning() {
        String string = AppResources.getString(R.string.loxe_order_status_assigning);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.st…e_order_status_assigning)");
        this.statusText = string;
        this.statusColor = AppResources.getColor(R.color.gray_9b);
        // Reads the field back; a null value would raise an uninitialized-property error naming
        // "status".
        String str = this.statusText;
        if (str != null) {
            applyStatus(str, this.statusColor);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }
    }

    @Override // unnamed.OrderServiceRenderer
    public void showGuestOnBike() {
        // Guest-on-bike and arrived-at-pickup both use yellow, so only the text tells these stages
        // apart.
        String string = AppResources.getString(R.string.loxe_order_status_guest_on_bike);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.st…der_status_guest_on_bike)");
        this.statusText = string;
        this.statusColor = AppResources.getColor(R.color.yellow_f5);
        String str = this.statusText;
        if (str != null) {
            applyStatus(str, this.statusColor);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }
    }

    @Override // unnamed.OrderServiceRenderer
    public void showArrivedAtPickup() {
        String string = AppResources.getString(R.string.loxe_order_status_arrive_pickup_point);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.st…atus_arrive_pickup_point)");
        this.statusText = string;
        this.statusColor = AppResources.getColor(R.color.yellow_f5);
        String str = this.statusText;
        if (str != null) {
            applyStatus(str, this.statusColor);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }
    }

    @Override // unnamed.OrderServiceRenderer
    public void showCancelled() {
        // Cancelled and returned use the same gray as assigning.
        String string = AppResources.getString(R.string.order_status_cancel);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.string.order_status_cancel)");
        this.statusText = string;
        this.statusColor = AppResources.getColor(R.color.gray_9b);
        String str = this.statusText;
        if (str != null) {
            applyStatus(str, this.statusColor);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }
    }

    @Override // unnamed.OrderServiceRenderer
    public void showReturned() {
        String string = AppResources.getString(R.string.order_status_return);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.string.order_status_return)");
        this.statusText = string;
        this.statusColor = AppResources.getColor(R.color.gray_9b);
        String str = this.statusText;
        if (str != null) {
            applyStatus(str, this.statusColor);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }
    }

    @Override // unnamed.OrderServiceRenderer
    public void showDone() {
        // The only status drawn in green.
        String string = AppResources.getString(R.string.order_status_done_loxe);
        Intrinsics.checkExpressionValueIsNotNull(string, "Resources.getString(R.st…g.order_status_done_loxe)");
        this.statusText = string;
        this.statusColor = AppResources.getColor(R.color.green_7e);
        String str = this.statusText;
        if (str != null) {
            applyStatus(str, this.statusColor);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }
    }

    @Override // unnamed.OrderServiceRenderer
    public void onRecycle() {
    }
}
