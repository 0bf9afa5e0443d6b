/*
 * List row for an order report entry. It binds either a visible count or a black-styled variant,
 * and forwards container clicks to an optional listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

public class OrderReportItem extends AdapterItem<OrderReportViewHolder> implements View.OnClickListener {
    public boolean showCount;
    public int count;
    public OrderReportListener listener;

    public OrderReportItem(int count, OrderReportListener listener, boolean showCount) {
        this.count = count;
        this.listener = listener;
        this.showCount=showCount;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new OrderReportViewHolder(LayoutInflater.from(context).inflate(R.layout.order_report_item_layout, null));
    }

    @Override
    public void bindViewHolder(OrderReportViewHolder holder) {
        // The item itself is the click listener, so onClick tells views apart by id.
        holder.containerView.setOnClickListener(this);
        // With showCount set, the count is shown and the styling below is skipped. Otherwise
        // extraView is gone and the icon and title turn black.
        if(showCount==true) {
            holder.countView.setVisibility(View.VISIBLE);
            holder.countView.setText(Integer.toString(count));
            return;
        }
        holder.extraView.setVisibility(View.GONE);
        holder.iconView.setColorFilter(AppResources.getColor(R.color.black));
        holder.titleView.setTextColor(AppResources.getColor(R.color.black));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the ll_container id reaches the listener. Other ids are ignored, and a null
            // listener does nothing.
            case R.id.ll_container:
                if (listener != null) {
                    listener.onContainerClicked();
                }
                break;
        }
    }
}
