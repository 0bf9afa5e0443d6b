/*
 * A wallet-list row that only inflates item_wallet_empty; the layout carries no per-item data.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Says there is nothing to withdraw now.
 */
public final class EmptyWalletItem extends RecyclerItem<BaseViewHolder> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet_empty, null));
    }

    /**
     * Left empty because the row has nothing per item to set.
     */
    @Override
    public void bindViewHolder(BaseViewHolder holder) {
    }
}
