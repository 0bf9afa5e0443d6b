/*
 * Looks up the row's five child views once, when the holder is built, so binding code can fill
 * them in without searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * The "orders needing a report" row: icon, title, the count badge and the arrow.
 */
public final class OrderReportViewHolder extends RecyclerView.ViewHolder {
    public final View containerView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView countView;
    public final View extraView;

    public OrderReportViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id that the inflated layout lacks, so any of these
        // fields can be null if the row layout omits that view.
        containerView = itemView.findViewById(R.id.ll_container);
        iconView = itemView.findViewById(R.id.iv_icon);
        titleView = itemView.findViewById(R.id.tv_title);
        countView = itemView.findViewById(R.id.tv_count);
        extraView = itemView.findViewById(R.id.iv_arrow);
    }
}
