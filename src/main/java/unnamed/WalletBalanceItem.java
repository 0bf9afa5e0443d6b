/*
 * Renders the wallet summary card. createViewHolder inflates the balance layout into a Holder that
 * keeps four text views. bindViewHolder writes the WalletModel's balance, income, advance and debt
 * as dong amounts and wires the advance button to the given listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.WalletModel;

/**
 * The wallet card: the balance, with the income, advance and debt it is made of, and the way to a
 * cash advance.
 */
public final class WalletBalanceItem extends RecyclerItem<WalletBalanceItem.Holder> {
    public final WalletModel wallet;
    public final View.OnClickListener onAdvance;

    public WalletBalanceItem(WalletModel wallet, View.OnClickListener onAdvance) {
        this.wallet = wallet;
        this.onAdvance = onAdvance;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_wallet_balance, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        // With no wallet nothing is written, so a recycled holder keeps its earlier texts, and the
        // advance button keeps its earlier listener or none.
        if (wallet == null) {
            return;
        }
        holder.balanceText.setText(FormatUtils.formatNumberWithDong(wallet.getBalance()));
        holder.incomeText.setText(FormatUtils.formatNumberWithDong(wallet.getIncome()));
        holder.advanceText.setText(FormatUtils.formatNumberWithDong(wallet.getAdvance()));
        holder.debtText.setText(FormatUtils.formatNumberWithDong(wallet.getLoziDebt()));
        // The button is looked up on every bind rather than kept in Holder; a null onAdvance
        // clears any earlier listener.
        holder.itemView.findViewById(R.id.btnAdvance).setOnClickListener(onAdvance);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView balanceText;
        public final TextView incomeText;
        public final TextView advanceText;
        public final TextView debtText;

        public Holder(View itemView) {
            super(itemView);
            balanceText = itemView.findViewById(R.id.tvWalletBalance);
            incomeText = itemView.findViewById(R.id.tvWalletIncome);
            advanceText = itemView.findViewById(R.id.tvWalletAdvance);
            debtText = itemView.findViewById(R.id.tvWalletDebt);
        }
    }
}
