/*
 * Shows the pending cash deposit as a wallet row with its pass code, amount, office-address link
 * and cancel button. createViewHolder inflates the row, and the Holder finds its four views once.
 * bindViewHolder fills them from deposit and routes both taps to listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.AddCashMoneySuccess;

/**
 * The wallet tab's pending cash deposit: the pass code to show at the office and the amount to
 * bring, the offices' addresses and a button to cancel the request.
 */
public final class AddCashSuccessItem extends RecyclerItem<AddCashSuccessItem.Holder> {
    public final AddCashMoneySuccess deposit;
    public final AddCashSuccessListener listener;

    public AddCashSuccessItem(AddCashMoneySuccess deposit, AddCashSuccessListener listener) {
        this.deposit = deposit;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent, so the root's XML layout parameters are not applied.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_wallet_add_cash_success, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        Integer passcode = deposit.getPasscode();
        // A null pass code shows as empty text; a null amount shows as 0.0 formatted.
        holder.passcodeText.setText(passcode != null ? String.valueOf(passcode) : "");
        Double amount = deposit.getDepositAmount();
        holder.amountText.setText(FormatUtils.formatNumberWithDong(amount != null ? amount : 0.0));
        // The address tap calls listener with no null check, so this item needs a non-null
        // listener.
        holder.addressButton.setOnClickListener(v -> listener.openAdvancePlace());
        Integer id = deposit.getId();
        // Cancel depends only on the id: with none the button is gone, and the click checks again
        // before asking listener.
        holder.cancelButton.setVisibility(id != null ? View.VISIBLE : View.GONE);
        holder.cancelButton.setOnClickListener(v -> {
            if (id != null) {
                listener.showCancelAddMoneyDialog(id);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView passcodeText;
        public final TextView amountText;
        public final View addressButton;
        public final View cancelButton;

        public Holder(View itemView) {
            super(itemView);
            passcodeText = itemView.findViewById(R.id.tvPasscode);
            amountText = itemView.findViewById(R.id.tvDepositAmount);
            addressButton = itemView.findViewById(R.id.btnOfficeAddress);
            cancelButton = itemView.findViewById(R.id.btnCancelRequest);
        }
    }
}
