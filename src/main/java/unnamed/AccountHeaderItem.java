package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * The title above the driver's bank accounts, with the way to add one.
 */
public class AccountHeaderItem extends RecyclerItem<BaseViewHolder> {
    /** Opens the form for a new account; null where the header offers none. */
    public final View.OnClickListener onAddAccount;

    public AccountHeaderItem() {
        this(null);
    }

    public AccountHeaderItem(View.OnClickListener onAddAccount) {
        this.onAddAccount = onAddAccount;
    }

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
        View add = holder.itemView.findViewById(R.id.tvAddAccount);
        add.setVisibility(onAddAccount != null ? View.VISIBLE : View.GONE);
        add.setOnClickListener(onAddAccount);
    }
}
