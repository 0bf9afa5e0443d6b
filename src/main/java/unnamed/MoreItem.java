/*
 * A single list row whose only behaviour is to call listener.openTransactions when tapped; it
 * carries no data of its own.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * "See all" under the wallet tab's latest transactions.
 */
public final class MoreItem extends RecyclerItem<BaseViewHolder> {
    public final MoreItemListener listener;

    public MoreItem(MoreItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet_more, null));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder) {
        // The listener is used as given on each tap, so it has to be set at construction; the
        // click handler is set again every time the row is bound.
        holder.itemView.setOnClickListener(v -> listener.openTransactions());
    }
}
