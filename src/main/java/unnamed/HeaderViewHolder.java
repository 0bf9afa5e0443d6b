/*
 * Caches the title text view of a section header row, so binding sets the title without searching
 * the view again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Holder of a section title row (item_header_review_fine).
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tvHeaderTitle);
    }

    /**
     * Returns the same view as the public field.
     */
    public final TextView getTitleView() {
        return titleView;
    }
}
