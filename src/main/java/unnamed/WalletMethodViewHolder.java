/*
 * Looks up the name, balance and check icon of a payment method row once, when the holder is made,
 * so binding code reads them from the fields or the matching getters rather than searching the row
 * on every bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Holder of a payment method row (item_shipper_wallet_method): its name, balance and check icon.
 */
public final class WalletMethodViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView balanceText;
    public final ImageView checkIcon;

    /**
     * Each lookup gives null if the inflated layout has no view with that id.
     */
    public WalletMethodViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.tvMethodName);
        balanceText = itemView.findViewById(R.id.tvBalance);
        checkIcon = itemView.findViewById(R.id.imgCheck);
    }

    public final TextView getNameText() {
        return nameText;
    }

    public final TextView getBalanceText() {
        return balanceText;
    }

    public final ImageView getCheckIcon() {
        return checkIcon;
    }
}
