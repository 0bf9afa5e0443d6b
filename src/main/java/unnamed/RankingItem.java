/*
 * Builds the ranking entry row for a sectioned list: createViewHolder inflates item_ranking into a
 * plain BaseViewHolder, and bindViewHolder turns a tap anywhere on the row into a call to the
 * listener given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * The entry to the drivers' ranking.
 */
public final class RankingItem extends RecyclerItem<BaseViewHolder> {
    public final RankingClickListener listener;

    public RankingItem(RankingClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ranking, null));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder) {
        // Each bind replaces the previous click listener, so a recycled holder calls this item's
        // listener.
        holder.itemView.setOnClickListener(v -> listener.onRankingClicked());
    }
}
