/*
 * Subclasses supply the text, time and action for one status, and onBindViewHolder writes them
 * into a Holder inflated from item_order_status. It formats the time and wires the action button
 * to onAction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;

/**
 * The status row of a finished order on the detail screen: what became of the order, when, and
 * the one follow-up it allows (shown on the detail screen only).
 */
public abstract class OrderStatusItem extends AdapterDelegate<OrderStatusItem.Holder> {
    public final OrderModel order;
    public final boolean isDetail;
    public final DetailListener listener;

    public OrderStatusItem(OrderModel order, boolean isDetail, DetailListener listener) {
        this.order = order;
        this.isDetail = isDetail;
        this.listener = listener;
    }

    public abstract String getTitle();

    public abstract String getTime();

    public abstract int getActionText();

    public abstract void onAction();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context) {
        // Inflated with no parent, so the root's layout parameters in item_order_status are not
        // resolved against a parent.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_order_status, null));
    }

    @Override
    public void onBindViewHolder(Holder holder) {
        holder.title.setText(getTitle());
        String time = getTime();
        // A null time leaves the field blank; any other value is parsed and reformatted by
        // DateUtils to the pattern HH:mm dd/MM/yyyy.
        holder.time.setText(time != null ? DateUtils.formatParsedDate(time, "HH:mm dd/MM/yyyy") : "");
        // getActionText returns an int, so setText treats it as a string resource id.
        holder.action.setText(getActionText());
        // The button shows only on the detail screen with a listener present; the click handler is
        // set either way, but a GONE view takes no taps.
        holder.action.setVisibility(isDetail && listener != null ? View.VISIBLE : View.GONE);
        holder.action.setOnClickListener(v -> onAction());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView time;
        public final TextView action;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_status_title);
            time = itemView.findViewById(R.id.tv_status_time);
            action = itemView.findViewById(R.id.tv_status_action);
        }
    }
}
