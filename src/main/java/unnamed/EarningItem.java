/*
 * A wallet-list row that inflates item_wallet_earning and, when bound, turns the whole row into a
 * button for the Runnable given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * The wallet tab's entry to the earnings statistics; a tap runs the given action.
 */
public final class EarningItem extends RecyclerItem<BaseViewHolder> {
    public final Runnable onClick;

    public EarningItem(Runnable onClick) {
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet_earning, null));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder) {
        // onClick is called at tap time, not at bind time, and the listener is set again on each
        // bind, so a recycled holder runs this item's action.
        holder.itemView.setOnClickListener(v -> onClick.run());
    }
}
