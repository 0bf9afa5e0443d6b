/*
 * Binds one order's address card in a RecyclerView. It fills the bonus text, the call-button
 * colour and the distance first. Then it picks a binder by service name and calls that binder's
 * method for the order's status, and finally sets the hand-delivery rows. The chosen binder is
 * stored in statusDelegate and replaced on every bind. Orders without a merchant shipping address
 * stop after the distance, so their status and hand-delivery views keep whatever an earlier bind
 * left.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.defination.OrderStatus;

public class OrderAddressAdapter extends AdapterDelegate<DeliveryOrderViewHolder> {

    public ShippingCallback listener;
    public OrderModel order;
    public BaseViewContract statusDelegate;

    public OrderAddressAdapter(OrderModel order, ShippingCallback listener) {
        this.listener = listener;
        this.order = order;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflates with no parent, so the layout params from the XML root are not applied.
        // createViewHolderWithParent passes the parent without attaching, which keeps those
        // params.
        return new DeliveryOrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_address_layout, null));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderWithParent(Context context, ViewGroup parent, boolean isConfirmed) {
        return new DeliveryOrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_address_layout, parent, false));
    }

    @Override
    public void bindViewHolder(DeliveryOrderViewHolder vh) {
        vh.bonusView.setText(String.format(Resources.getString(R.string.tv_bonus_point_number_on_order), order.getBonusPoint()));
        bindBonusStyle(order, vh);
        bindDistance(order, vh);

        // This return comes after the bonus, call-button and distance binding, so those parts
        // update for every order.
        if (order.getMerchantShippingAddress() == null) return;

        // A switch on a null String throws NullPointerException. Any service name not listed here
        // gets the default binder.
        switch (order.getServiceName()) {
            case "loads":
                statusDelegate = new LoadsOrderBinder(order, vh, listener);
                break;
            case "lozat":
                statusDelegate = new OrderInfoPresenter(order, vh, listener);
                break;
            case "losend":
                statusDelegate = new OrderViewBinder(order, vh, listener);
                break;
            case "loxe":
                statusDelegate = new LoxeOrderBinder(order, vh, listener);
                break;
            default:
                statusDelegate = new DefaultOrderBinder(order, vh, listener);
                break;
        }


        // A null status throws NullPointerException. A status without a case here leaves the
        // binder with no show call.
        switch (order.getStatus()) {
            case ASSIGNING:
                statusDelegate.showAssigning();
                break;
            case DELIVERYING:
                statusDelegate.showDelivering();
                break;
            case DONE:
                statusDelegate.showDone();
                break;
            case ORDERED:
                statusDelegate.showOrdered();
                break;
            case CANCEL:
                statusDelegate.showCancel();
                break;
            case RETURN:
                statusDelegate.showReturn();
                break;
            case PURCHASING:
                // For purchasing orders, only the OrderInfoPresenter used for lozat has extra
                // paths. A standby order refreshes with the new address, an order passing the
                // second check refreshes everything, and any other falls back to showPurchasing
                // like the other binders.
                if (statusDelegate instanceof OrderInfoPresenter) {
                    if (order.isPurchasingStandby()) {
                        ((OrderInfoPresenter) statusDelegate).refreshWithNewAddress();
                        break;
                    }
                    if (order.isPurchasingNotStandbyButStandUtil()) {
                        ((OrderInfoPresenter) statusDelegate).refreshAll();
                        break;
                    }
                    statusDelegate.showPurchasing();
                } else {
                    statusDelegate.showPurchasing();
                }

                break;
        }
        bindHandDelivery(order, vh);
    }

    public final void bindBonusStyle(OrderModel order, DeliveryOrderViewHolder vh) {
        if (vh.callCustomerView == null) {
            return;
        }

        Drawable[] drawables = vh.callCustomerView.getCompoundDrawables();
        // Text and icon are dark while the order is unconfirmed or being delivered, and grey
        // otherwise. The left compound drawable at index 0 is tinted only when it exists.
        if (!order.isConfirmed() || order.getStatus() == OrderStatus.DELIVERYING) {
            vh.callCustomerView.setTextColor(Resources.getColor(R.color.black_33));
            if (drawables[0] != null)
                drawables[0].setColorFilter(Resources.getColor(R.color.black_33), PorterDuff.Mode.MULTIPLY);
        } else {
            vh.callCustomerView.setTextColor(Resources.getColor(R.color.gray_9c));
            if (drawables[0] != null)
                drawables[0].setColorFilter(Resources.getColor(R.color.gray_9c), PorterDuff.Mode.MULTIPLY);
        }
    }

    public final void bindDistance(OrderModel order, DeliveryOrderViewHolder vh) {
        StringBuilder content = new StringBuilder();
        content.append(Resources.getString(R.string.item_checkIn_distance))
                .append(" ")
                .append(DimensionUtils.format(order.getDistance()))
                .append(" ")
                .append(Resources.getString(R.string.general_unit_distance));
        // Only lozat orders get the extra title, and it is appended with no space before it.
        if (order.getServiceName().equals("lozat")) {
            content.append(Resources.getString(R.string.address_call_back_title));
        }
        vh.distanceView.setText(content);
    }

    public final void bindHandDelivery(OrderModel order, DeliveryOrderViewHolder vh) {
        StringBuilder builder = new StringBuilder();
        builder.append(Resources.getString(R.string.item_order_bonus_hande_delivering))
                .append(" ")
                .append(DimensionUtils.format(order.getEarnHandDelivery()))
                .append(Resources.getString(R.string.general_currency_unit));

        // Both branches set every affected view, so a recycled holder never keeps the other
        // order's visibility or colours. When the rows are shown, income and bonus turn grey;
        // otherwise they are yellow.
        if (order.isHandDelivery()) {
            vh.handDeliveryTitleView.setVisibility(View.VISIBLE);
            vh.handDeliveryBonusView.setVisibility(View.VISIBLE);
            vh.handDeliveryBonusView.setText(builder);
            vh.incomeView.setTextColor(Resources.getColor(R.color.gray_4f));
            vh.bonusView.setTextColor(Resources.getColor(R.color.gray_4f));
        }else {
            vh.handDeliveryTitleView.setVisibility(View.GONE);
            vh.handDeliveryBonusView.setVisibility(View.GONE);
            vh.incomeView.setTextColor(Resources.getColor(R.color.yellow_f5));
            vh.bonusView.setTextColor(Resources.getColor(R.color.yellow_f5));
        }
    }
}
