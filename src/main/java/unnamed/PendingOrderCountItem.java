/*
 * Shows one list row with the waiting-order count put into a string resource, and sends a tap
 * anywhere on the row to the listener's openOrderStandby with an empty string. The item holds the
 * count and the listener, and the holder looks up its text view once, when it is created.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Row telling how many orders wait in stand-by time; a tap opens the stand-by list.
 */
public final class PendingOrderCountItem extends AdapterDelegate<PendingOrderCountItem.Holder> {
    /**
     * Kept as text and passed straight into the format string, so it is shown exactly as given.
     */
    public final String orderCount;
    public final CheckInActionListener listener;

    public PendingOrderCountItem(String orderCount, CheckInActionListener listener) {
        this.orderCount = orderCount;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_pending_order_count_layout, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        holder.countView.setText(Resources.getFormattedString(R.string.item_pending_order_count, orderCount));
        // The click listener is set again on every bind, which replaces the one left by the item
        // this holder showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.openOrderStandby("");
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView countView;

        public Holder(View itemView) {
            super(itemView);
            countView = itemView.findViewById(R.id.tv_pending_order_count);
        }
    }
}
