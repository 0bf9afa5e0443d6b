package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the static add-money header row (item_header_add_money).
 */
public final class AddMoneyHeaderViewHolder extends RecyclerView.ViewHolder {
    public AddMoneyHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
