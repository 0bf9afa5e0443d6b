package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * The title above the driver's bank accounts.
 */
public class AccountHeaderItem extends RecyclerItem<BaseViewHolder> {
    public int titleRes() {
        return R.string.withdraw_accounts_title;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet_section_title, null));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder) {
        ((TextView) holder.itemView.findViewById(R.id.tvSectionTitle)).setText(titleRes());
    }
}
