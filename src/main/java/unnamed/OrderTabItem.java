/*
 * Inflates the heading from item_order_tab_layout and, on each bind, sends taps on its help button
 * to the CheckInActionListener given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Heading of the assigned orders, with a help button that explains the order flow.
 */
public final class OrderTabItem extends AdapterDelegate<OrderTabItem.Holder> {
    public final CheckInActionListener listener;

    public OrderTabItem(CheckInActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_order_tab_layout, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        // The click listener is set anew on every bind, so a recycled holder calls this item's
        // listener; listener must be non-null, as the tap calls it without a check.
        holder.helpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.showHelpDialog();
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final View helpView;

        public Holder(View itemView) {
            super(itemView);
            helpView = itemView.findViewById(R.id.btn_order_help);
        }
    }
}
