/*
 * Renders one wallet transaction row. createViewHolder inflates the layout into a Holder that
 * keeps its three text views, and bindViewHolder fills them from the TransactionModel and sets the
 * row's tap handler. actionText maps the action to a string resource, so null or unlisted actions
 * still get a label. A tap reaches the listener only when the transaction carries an order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.TransactionModel;
import lozi.loship_driver.model.defination.TransactionAction;

/**
 * One wallet transaction: what it was, the money it moved and when. A tap on a transaction of an
 * order opens that order.
 */
public final class TransactionItem extends RecyclerItem<TransactionItem.Holder> {
    public final TransactionModel transaction;
    public final TransactionItemListener listener;

    public TransactionItem(TransactionModel transaction, TransactionItemListener listener) {
        this.transaction = transaction;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_wallet_transaction, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        holder.titleText.setText(actionText(transaction.getAction()));
        holder.moneyText.setText(FormatUtils.formatNumberWithDong(transaction.getMoney()));
        // A transaction without a creation time shows an empty time instead of calling the
        // formatter.
        holder.timeText.setText(transaction.getCreatedAt() != null ? FormatUtils.formatDateTime(transaction.getCreatedAt()) : "");
        // The click handler is set again on every bind, so a recycled holder calls back with the
        // transaction bound last; with no order or no listener a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (transaction.getOrder() != null && listener != null) {
                listener.openOrderDetail(transaction.getOrder());
            }
        });
    }

    /**
     * Returns a string resource id, not text, which setText(int) resolves. Several actions share
     * one label: DEPOSIT and DEPOSIT_CASH both give the deposit text, and both wallet insurance
     * payments give the insurance text.
     */
    public static int actionText(TransactionAction action) {
        if (action == null) {
            return R.string.transaction_action_unknown;
        }
        switch (action) {
            case NEW_DONE_ORDER:
                return R.string.transaction_action_done_order;
            case ADVANCE:
                return R.string.transaction_action_advance;
            case WITHDRAW:
                return R.string.transaction_action_withdraw;
            case BONUS:
                return R.string.transaction_action_bonus;
            case RETURN_ORDER:
                return R.string.transaction_action_return_order;
            case DEPOSIT:
            case DEPOSIT_CASH:
                return R.string.transaction_action_deposit;
            case SHIPPER_PAY_FINE:
                return R.string.transaction_action_pay_fine;
            case SHIPPER_PAYMENT_POLICY_WITH_WALLET:
            case SHIPPER_PAYMENT_POLICY_VBI_WITH_WALLET:
                return R.string.transaction_action_insurance;
            case SHIPPER_CLAIM_POLICY:
            case SHIPPER_POLICY_SALE_OFF_REFUND:
                return R.string.transaction_action_insurance_refund;
            // Every action not listed above falls back to the unknown label, as null does.
            default:
                return R.string.transaction_action_unknown;
        }
    }

    /**
     * Looks up the three text views once per holder, so binding only sets their text.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView moneyText;
        public final TextView timeText;

        public Holder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvTransactionTitle);
            moneyText = itemView.findViewById(R.id.tvTransactionMoney);
            timeText = itemView.findViewById(R.id.tvTransactionTime);
        }
    }
}
