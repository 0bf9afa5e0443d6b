package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * An amount row of the fine review: the fine itself, or the fee of the chosen payment method. Only
 * the fee row shows the help icon, which tells the listener it was tapped.
 */
public final class FineItem extends AdapterItem<FeePaymentViewHolder> {
    public final String title;
    public final double amount;
    public final boolean isFee;
    public final CompletionListener onHelp;

    public FineItem(String title, double amount, boolean isFee, CompletionListener onHelp) {
        this.title = title;
        this.amount = amount;
        this.isFee = isFee;
        this.onHelp = onHelp;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fee_payment, null);
        return new FeePaymentViewHolder(view);
    }

    @Override
    public void bindViewHolder(FeePaymentViewHolder holder) {
        holder.getTitleView().setText(title);
        holder.getFeeView().setText(FormatUtils.formatNumberWithDong(amount));
        holder.getHelpView().setVisibility(isFee ? View.VISIBLE : View.GONE);
        holder.getHelpView().setOnClickListener(v -> {
            if (onHelp != null) {
                onHelp.onComplete();
            }
        });
    }
}
