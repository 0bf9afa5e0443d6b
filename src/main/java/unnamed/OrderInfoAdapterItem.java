/*
 * Renders one order into a shared order-info row. Binding first picks a renderer from the order's
 * service name, defaulting to DefaultOrderRenderer. It then sets the service title, the colored
 * code badge, the delivery-time line and the shipper-note visibility. The chosen renderer next
 * receives the pay-later and auto-accepted flags and a status-specific display. Finally the
 * assign-time line shows either a finish time with its label or the creation time.
 */
package unnamed;

import android.view.View;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;

public class OrderInfoAdapterItem extends AdapterDelegate<OrderViewHolder> {
    /**
     * The bound order is read on each bind, so replacing it takes effect on the next bind.
     */
    public OrderModel order;

    public OrderInfoAdapterItem(OrderModel order) {
        this.order = order;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with a null parent, so layout parameters from a parent are not applied at
        // inflation time.
        return new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_common_order_info_layoyt, null));
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder orderViewHolder) {
        // Services that do not assign another renderer below keep this default.
        OrderServiceRenderer orderServiceRendererDefaultOrderRenderer = new DefaultOrderRenderer(orderViewHolder);
        String serviceName = this.order.getServiceName();
        // A switch on a String calls hashCode on it, so a null service name throws
        // NullPointerException.
        switch (serviceName) {
            case "losend":
                // losend gets its own renderer, created before any show call so that the title and
                // badge go to it.
                orderServiceRendererDefaultOrderRenderer = new PurchasingStatusItem(orderViewHolder);
                orderViewHolder.deliveryTime.setText(FormatUtils.buildDeliveryTimeText(AppResources2.getString(R.string.item_orderInfo_delivery), this.order.getProcessedAt()));
                // 8 and 0 are View.GONE and View.VISIBLE: finished orders hide the delivery time,
                // others show it.
                orderViewHolder.deliveryTime.setVisibility(this.order.isFinish() ? 8 : 0);
                orderServiceRendererDefaultOrderRenderer.showServiceName(AppResources2.getString(R.string.item_title_order_service_losend));
                orderServiceRendererDefaultOrderRenderer.showBadge(this.order.getCode(), R.color.order_code_text_losend, R.color.order_code_losend);
                orderViewHolder.shipperNote.setVisibility(View.GONE);
                break;
            case "lobeauty":
                orderServiceRendererDefaultOrderRenderer.showServiceName(AppResources2.getString(R.string.item_title_order_service_lobeauty));
                orderServiceRendererDefaultOrderRenderer.showBadge(this.order.getCode(), R.color.order_code_text_lobeauty, R.color.order_code_lobeauty);
                orderViewHolder.deliveryTime.setText(FormatUtils.buildDeliveryTimeText(AppResources2.getString(R.string.item_orderInfo_delivery), this.order.getProcessedAt()));
                orderViewHolder.deliveryTime.setVisibility(this.order.isFinish() ? 8 : 0);
                orderViewHolder.shipperNote.setVisibility(View.GONE);
                break;
            case "lopet":
                orderServiceRendererDefaultOrderRenderer.showServiceName(AppResources2.getString(R.string.item_title_order_service_lopet));
                orderServiceRendererDefaultOrderRenderer.showBadge(this.order.getCode(), R.color.order_code_text_lopet, R.color.order_code_lopet);
                orderViewHolder.deliveryTime.setText(FormatUtils.buildDeliveryTimeText(AppResources2.getString(R.string.item_orderInfo_delivery), this.order.getProcessedAt()));
                orderViewHolder.deliveryTime.setVisibility(this.order.isFinish() ? 8 : 0);
                orderViewHolder.shipperNote.setVisibility(View.GONE);
                break;
            case "lomed":
                orderServiceRendererDefaultOrderRenderer.showServiceName(AppResources2.getString(R.string.item_title_order_service_lomed));
                orderServiceRendererDefaultOrderRenderer.showBadge(this.order.getCode(), R.color.order_code_text_lomed, R.color.order_code_lomed);
                orderViewHolder.deliveryTime.setText(FormatUtils.buildDeliveryTimeText(AppResources2.getString(R.string.item_orderInfo_delivery), this.order.getProcessedAt()));
                orderViewHolder.deliveryTime.setVisibility(this.order.isFinish() ? 8 : 0);
                orderViewHolder.shipperNote.setVisibility(View.GONE);
                break;
            case "lomart":
                orderServiceRendererDefaultOrderRenderer.showServiceName(AppResources2.getString(R.string.item_title_order_service_lomart));
                orderServiceRendererDefaultOrderRenderer.showBadge(this.order.getCode(), R.color.order_code_text_lomart, R.color.order_code_lomart);
                orderViewHolder.deliveryTime.setText(FormatUtils.buildDeliveryTimeText(AppResources2.getString(R.string.item_orderInfo_delivery), this.order.getProcessedAt()));
                orderViewHolder.deliveryTime.setVisibility(this.order.isFinish() ? 8 : 0);
                orderViewHolder.shipperNote.setVisibility(View.GONE);
                break;
            case "loads":
                // loads uses an ads renderer, and its time line uses the done label instead of the
                // delivery label.
                orderServiceRendererDefaultOrderRenderer = new AdsOrderRenderer(orderViewHolder);
                orderServiceRendererDefaultOrderRenderer.showServiceName(AppResources2.getString(R.string.item_title_order_service_loads));
                orderServiceRendererDefaultOrderRenderer.showBadge(this.order.getCode(), R.color.order_code_text_lo_ads, R.color.order_code_lo_ads);
                orderViewHolder.deliveryTime.setText(FormatUtils.buildDeliveryTimeText(AppResources2.getString(R.string.item_orderInfo_done), this.order.getProcessedAt()));
                orderViewHolder.deliveryTime.setVisibility(this.order.isFinish() ? 8 : 0);
                orderViewHolder.shipperNote.setVisibility(View.GONE);
                break;
            case "lohoa":
                orderServiceRendererDefaultOrderRenderer.showServiceName(AppResources2.getString(R.string.item_title_order_service_lohoa));
                orderServiceRendererDefaultOrderRenderer.showBadge(this.order.getCode(), R.color.order_code_text_lohoa, R.color.order_code_lohoa);
                orderViewHolder.deliveryTime.setText(FormatUtils.buildDeliveryTimeText(AppResources2.getString(R.string.item_orderInfo_delivery), this.order.getProcessedAt()));
                orderViewHolder.deliveryTime.setVisibility(this.order.isFinish() ? 8 : 0);
                orderViewHolder.shipperNote.setVisibility(View.GONE);
                break;
            case "losupply":
                orderViewHolder.deliveryTime.setText(FormatUtils.buildDeliveryTimeText(AppResources2.getString(R.string.item_orderInfo_delivery), this.order.getProcessedAt()));
                orderViewHolder.deliveryTime.setVisibility(this.order.isFinish() ? 8 : 0);
                orderServiceRendererDefaultOrderRenderer.showServiceName(AppResources2.getString(R.string.item_title_order_service_losupply));
                orderServiceRendererDefaultOrderRenderer.showBadge(this.order.getCode(), R.color.order_code_text_lo_supply, R.color.order_code_lo_supply);
                orderViewHolder.shipperNote.setVisibility(View.GONE);
                break;
            case "loxe":
                // loxe hides the promotion, shipper note and delivery time entirely and sets no
                // delivery-time text, whether or not the order is finished.
                orderServiceRendererDefaultOrderRenderer = new OrderStatusPresenter(orderViewHolder);
                orderServiceRendererDefaultOrderRenderer.showServiceName(AppResources2.getString(R.string.item_title_order_service_loxe));
                orderServiceRendererDefaultOrderRenderer.showBadge(this.order.getCode(), R.color.order_code_text_loxe, R.color.order_code_loxe);
                orderViewHolder.promotion.setVisibility(View.GONE);
                orderViewHolder.shipperNote.setVisibility(View.GONE);
                orderViewHolder.deliveryTime.setVisibility(View.GONE);
                break;
            case "lox":
                // lox uses its own renderer and, like loads, the done label.
                orderServiceRendererDefaultOrderRenderer = new OrderStatusPresenter3(orderViewHolder);
                orderServiceRendererDefaultOrderRenderer.showServiceName(AppResources2.getString(R.string.item_title_order_service_lox));
                orderServiceRendererDefaultOrderRenderer.showBadge(this.order.getCode(), R.color.order_code_text_lo_x, R.color.order_code_lo_x);
                orderViewHolder.deliveryTime.setText(FormatUtils.buildDeliveryTimeText(AppResources2.getString(R.string.item_orderInfo_done), this.order.getProcessedAt()));
                orderViewHolder.deliveryTime.setVisibility(this.order.isFinish() ? 8 : 0);
                orderViewHolder.shipperNote.setVisibility(View.GONE);
                break;
            case "loziOnLoship":
                orderServiceRendererDefaultOrderRenderer.showServiceName(AppResources2.getString(R.string.item_title_order_service_lozi));
                orderServiceRendererDefaultOrderRenderer.showBadge(this.order.getCode(), R.color.order_code_text_lozi, R.color.order_code_lozi);
                orderViewHolder.deliveryTime.setText(FormatUtils.buildDeliveryTimeText(AppResources2.getString(R.string.item_orderInfo_delivery), this.order.getProcessedAt()));
                orderViewHolder.deliveryTime.setVisibility(this.order.isFinish() ? 8 : 0);
                orderViewHolder.shipperNote.setVisibility(View.GONE);
                break;
            case "lozat":
                // lozat is the only service whose renderer receives the order itself, and the only
                // one that shows the shipper note.
                orderServiceRendererDefaultOrderRenderer = new OrderStatusBinder(orderViewHolder, this.order);
                orderServiceRendererDefaultOrderRenderer.showServiceName(AppResources2.getString(R.string.item_title_order_service_lozat));
                orderServiceRendererDefaultOrderRenderer.showBadge(this.order.getCode(), R.color.order_code_text_lozat, R.color.order_code_lozat);
                orderViewHolder.shipperNote.setVisibility(View.VISIBLE);
                orderViewHolder.deliveryTime.setText(FormatUtils.buildDeliveryTimeText(AppResources2.getString(R.string.item_orderInfo_delivery), this.order.getProcessedAt()));
                // Same effect as in the other cases: visible while unfinished, gone once finished.
                orderViewHolder.deliveryTime.setVisibility(!this.order.isFinish() ? 0 : 8);
                break;
            // loship and any unrecognised name share the default title, badge colors and
            // delivery-time handling.
            case "loship":
            default:
                orderServiceRendererDefaultOrderRenderer.showServiceName(AppResources2.getString(R.string.item_title_order_service_loship));
                orderServiceRendererDefaultOrderRenderer.showBadge(this.order.getCode(), R.color.order_code_text_loship, R.color.order_code_loship);
                orderViewHolder.deliveryTime.setText(FormatUtils.buildDeliveryTimeText(AppResources2.getString(R.string.item_orderInfo_delivery), this.order.getProcessedAt()));
                orderViewHolder.deliveryTime.setVisibility(this.order.isFinish() ? 8 : 0);
                orderViewHolder.shipperNote.setVisibility(View.GONE);
                break;
        }
        // The two flags are set on whichever renderer was chosen, before the status display below.
        orderServiceRendererDefaultOrderRenderer.setPaylater(this.order.isMerchantPaylater());
        orderServiceRendererDefaultOrderRenderer.setAutoAccepted(this.order.isAutoAcceptedByShipper());
        // Statuses other than the six listed leave the renderer's status display untouched.
        switch (this.order.getStatus()) {
            case ASSIGNING:
                orderServiceRendererDefaultOrderRenderer.showAssigning();
                break;
            case PURCHASING:
                if (this.order.isPurchasingNotStandbyButStandUtil()) {
                    ((OrderStatusBinder) orderServiceRendererDefaultOrderRenderer).showGoingToShop();
                } else if (this.order.isPurchasingStandby()) {
                    ((OrderStatusBinder) orderServiceRendererDefaultOrderRenderer).showStandby();
                } else {
                    // Purchasing orders that match neither flag use the renderer's generic
                    // purchasing display.
                    orderServiceRendererDefaultOrderRenderer.showPurchasing();
                }
                break;
            case DELIVERYING:
                orderServiceRendererDefaultOrderRenderer.showDelivering();
                break;
            case DONE:
                orderServiceRendererDefaultOrderRenderer.showDone();
                break;
            case CANCEL:
                orderServiceRendererDefaultOrderRenderer.showCancelled();
                break;
            case RETURN:
                orderServiceRendererDefaultOrderRenderer.showReturned();
                break;
            default:
                break;
        }
        String orderTimeText;
        // Only finished orders with DONE, CANCEL or RETURN status get a status time line. Because
        // formatStatusTime never returns an empty string, those orders always skip the fallback
        // below.
        if (this.order.isFinish()) {
            switch (this.order.getStatus()) {
                case DONE:
                    orderTimeText = formatStatusTime(AppResources2.getString(R.string.fragment_orderDetail_done_status), this.order.getDoneAt());
                    break;
                case CANCEL:
                    orderTimeText = formatStatusTime(AppResources2.getString(R.string.fragment_orderDetail_cancel_status), this.order.getCancelAt());
                    break;
                case RETURN:
                    orderTimeText = formatStatusTime(AppResources2.getString(R.string.fragment_orderDetail_return_status), this.order.getReturnedAt());
                    break;
                default:
                    orderTimeText = "";
                    break;
            }
        } else {
            orderTimeText = "";
        }
        // The creation time is split into an HH:mm part such as 14:05 and a dd/MM/yyyy part, which
        // fill the two arguments of the order_at_time string.
        String str = DateUtils.formatParsedDate(this.order.getCreatedAt(), "HH:mm");
        String str2 = DateUtils.formatParsedDate(this.order.getCreatedAt(), "dd/MM/yyyy");
        // Unfinished orders, and finished ones in any other status, fall back to the creation
        // time.
        if (TextUtils.isEmpty(orderTimeText)) {
            orderTimeText = AppResources2.getResources().getString(R.string.order_at_time, str, str2);
        }
        orderViewHolder.assignAt.setText(orderTimeText);
        // The line is always made visible, whatever text it got.
        orderViewHolder.assignAt.setVisibility(View.VISIBLE);
    }

    /** Appends the formatted time to the status label, or a placeholder when the time is missing. */
    public final String formatStatusTime(String status, String time) {
        if (!TextUtils.isEmpty(time)) {
            // Null counts as missing because TextUtils.isEmpty accepts null. A present time is
            // reparsed by DateUtils and printed as hour:minute then day/month/year, one space
            // after the label.
            return status + ' ' + DateUtils.formatParsedDate(time, "HH:mm dd/MM/yyyy");
        }
        // For example, a missing done time gives the label followed by ": .....", so the result is
        // never empty.
        return status + ": .....";
    }
}
