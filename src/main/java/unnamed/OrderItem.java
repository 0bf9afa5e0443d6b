package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.subjects.PublishSubject;
import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.ShippingAddressModel;
import lozi.loship_driver.viewmodel.EateryViewModel;
import lozi.loship_driver.widget.action.ActionWrapper;

/**
 * One order row.
 * <p>
 * On the Manage tab (built with an OrderCallback) it is the order card alone, and a tap hands the
 * order to the callback. On the Orders tab it is the card, the pick-up and drop-off addresses with
 * their call and map buttons, and the action buttons of the order's service with their countdowns;
 * every action goes back to the screen (OrderDetailView for the order's own actions,
 * OrderActionListener for receiving and confirming it bought). On the order detail, whose
 * actionListener is a DetailListener, a tap on the card opens the order's lines for editing.
 */
public class OrderItem extends AdapterDelegate<OrderItem.Holder> implements OrderStatus2, ShippingCallback {
    public final OrderModel order;
    public OrderCallback callback;
    public OrderDetailView listener;
    public PublishSubject<Boolean> refreshSubject;
    public OrderActionListener actionListener;
    public LineActionListener lineListener;
    public boolean compact;

    public OrderItem(OrderModel order, OrderCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    public OrderItem(OrderModel order, OrderDetailView listener, PublishSubject<Boolean> refreshSubject,
                     OrderActionListener actionListener, LineActionListener lineListener, boolean compact) {
        this.order = order;
        this.listener = listener;
        this.refreshSubject = refreshSubject;
        this.actionListener = actionListener;
        this.lineListener = lineListener;
        this.compact = compact;
    }

    public boolean hasActions() {
        return listener != null;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        int layout = hasActions() ? R.layout.item_order_layout : R.layout.item_common_order_info_layoyt;
        return new Holder(LayoutInflater.from(context).inflate(layout, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        new OrderInfoAdapterItem(order).onBindViewHolder(holder.info);
        if (!hasActions()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        callback.onOrderSelected(order);
                    }
                }
            });
            return;
        }
        new OrderAddressAdapter(order, this).bindViewHolder(holder.address);
        if (holder.actions != null) {
            holder.actions.bind(order, this, refreshSubject);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener instanceof DetailListener) {
                    ((DetailListener) actionListener).cancelOrderAction(order);
                } else {
                    listener.showOrder(order);
                }
            }
        });
    }

    // The action buttons (ActionWrapper).

    @Override
    public void onAcceptOrder(String orderCode) {
        actionListener.showToast2(orderCode);
    }

    /**
     * The detail screen (a DetailListener) rejects under showInfo and finishes under showError;
     * the Orders tab the other way round.
     */
    @Override
    public void onRejectOrder(String orderCode) {
        if (actionListener instanceof DetailListener) {
            listener.showInfo(orderCode);
        } else {
            listener.showError(orderCode);
        }
    }

    @Override
    public void onReceiveTimeout(String orderCode) {
        listener.showWarning(orderCode);
    }

    @Override
    public void onCompleteDelivery(String orderCode) {
        if (actionListener instanceof DetailListener) {
            listener.showError(orderCode);
        } else {
            listener.showInfo(orderCode);
        }
    }

    @Override
    public void onReportOrder(OrderModel order) {
        listener.showOrderMessage(order, order.getServiceName());
    }

    /**
     * A parcel is confirmed picked up with a photo of it; any other order with the bought price.
     */
    @Override
    public void onConfirmPurchased(OrderModel order) {
        if ("losend".equals(order.getServiceName())) {
            listener.showOrderDetails(order);
        } else {
            actionListener.onOrderSelected(order);
        }
    }

    @Override
    public void onPurchaseOrder(OrderModel order) {
        actionListener.onOrderSelected(order);
    }

    // The address rows (call and map buttons).

    @Override
    public void onAddressChosen(ShippingAddressModel address) {
        listener.showShippingAddress(address);
    }

    @Override
    public void onEateryChosen(EateryViewModel eatery) {
        listener.showEatery(eatery);
    }

    /** The order's owner, when someone else receives it. */
    @Override
    public void onNameChanged(String phone) {
        listener.showMessage(phone);
    }

    /** The merchant. */
    @Override
    public void onNoteChanged(String phone) {
        listener.showMessage(phone);
    }

    /** The customer. */
    @Override
    public void onPhoneChanged(String phone) {
        listener.showOrderStatus(phone, order);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final OrderViewHolder info;
        public final DeliveryOrderViewHolder address;
        public final ActionWrapper actions;

        public Holder(View itemView) {
            super(itemView);
            info = new OrderViewHolder(itemView);
            address = new DeliveryOrderViewHolder(itemView);
            actions = itemView.findViewById(R.id.action_wrapper);
        }
    }
}
