/*
 * Binds a recycler row summing up a pending withdrawal. It is built from the wallet, the method,
 * the loaded fee response and the low-amount flag. It reuses WalletPresenterImpl's static
 * withdrawableAmount and receivedAmount, so the numbers shown are the ones the presenter checks
 * before allowing the request. A tap on the method line runs the given callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.defination.WithdrawMethodType;
import lozi.loship_driver.model.withdraw.WithdrawFeeRes;

/**
 * The withdrawal summary: the method (a tap lets the driver change it), the amount taken from the
 * wallet, the fee and what reaches the driver; or, when the amount is too low, that nothing can be
 * withdrawn yet.
 */
public final class WithdrawConfirmItem extends RecyclerItem<WithdrawConfirmItem.Holder> {
    public final WalletModel wallet;
    public final WithdrawMethodType type;
    public final Runnable onChangeMethod;
    public final WithdrawFeeRes fee;
    public final Boolean isLowAmount;

    public WithdrawConfirmItem(WalletModel wallet, WithdrawMethodType type, Runnable onChangeMethod, WithdrawFeeRes fee, Boolean isLowAmount) {
        this.wallet = wallet;
        this.type = type;
        this.onChangeMethod = onChangeMethod;
        this.fee = fee;
        this.isLowAmount = isLowAmount;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // The row is inflated without a parent, so Android ignores the layout_ attributes on the
        // layout's root view.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_withdraw_confirm, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        // Any method other than CARD is shown as a withdrawal at the office.
        holder.methodText.setText(type == WithdrawMethodType.CARD ? R.string.method_withdraw_money_at_bank : R.string.method_withdraw_money_at_office);
        // The listener is set again on each bind, so a reused holder runs this item's callback,
        // not the previous one's.
        holder.methodText.setOnClickListener(v -> onChangeMethod.run());
        holder.amountText.setText(FormatUtils.formatNumberWithDong(WalletPresenterImpl.withdrawableAmount(fee)));
        // A fee of exactly 0 shows the free text instead of "0 đ".
        holder.feeText.setText(fee.getFee() == 0 ? AppResources2.getString(R.string.withdraw_fee_free) : FormatUtils.formatNumberWithDong(fee.getFee()));
        holder.receivedText.setText(FormatUtils.formatNumberWithDong(WalletPresenterImpl.receivedAmount(fee)));
        // Boolean.TRUE.equals treats a null flag as not low, so the low-amount line stays hidden.
        holder.lowAmountText.setVisibility(Boolean.TRUE.equals(isLowAmount) ? View.VISIBLE : View.GONE);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView methodText;
        public final TextView amountText;
        public final TextView feeText;
        public final TextView receivedText;
        public final TextView lowAmountText;

        public Holder(View itemView) {
            super(itemView);
            methodText = itemView.findViewById(R.id.tvWithdrawMethod);
            amountText = itemView.findViewById(R.id.tvWithdrawAmount);
            feeText = itemView.findViewById(R.id.tvWithdrawFee);
            receivedText = itemView.findViewById(R.id.tvWithdrawReceived);
            lowAmountText = itemView.findViewById(R.id.tvWithdrawLow);
        }
    }
}
