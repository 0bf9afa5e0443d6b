/*
 * Turns one bank account into a list row: createViewHolder inflates the row layout and Holder
 * looks up its three text views once. bindViewHolder then fills them from the account and wires a
 * tap to hand that same account object to the WalletAccountView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.account_bank.AccountBankShipperModel;

/**
 * One of the driver's bank accounts: bank, number and holder. A tap chooses it for the withdrawal.
 */
public final class BankAccountItem extends RecyclerItem<BankAccountItem.Holder> {
    public final AccountBankShipperModel account;
    /**
     * Screen told which account was tapped; the click handler calls it directly.
     */
    public final WalletAccountView listener;

    public BankAccountItem(AccountBankShipperModel account, WalletAccountView listener) {
        this.account = account;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bank_account, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        // An account with no bank object shows an empty bank line instead of a bank name.
        holder.bankText.setText(account.getBank() != null ? account.getBank().getName() : "");
        holder.numberText.setText(account.getNumber());
        holder.nameText.setText(account.getName());
        // The click listener is set again on every bind, so a recycled row reports the account it
        // now shows, not the one it showed before.
        holder.itemView.setOnClickListener(v -> listener.onAccountSelected(account));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView bankText;
        public final TextView numberText;
        public final TextView nameText;

        public Holder(View itemView) {
            super(itemView);
            bankText = itemView.findViewById(R.id.tvAccountBank);
            numberText = itemView.findViewById(R.id.tvAccountNumber);
            nameText = itemView.findViewById(R.id.tvAccountName);
        }
    }
}
