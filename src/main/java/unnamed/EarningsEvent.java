/*
 * A referral-list row holding one amount; binding formats it as a dong value and places it in the
 * referral_earnings string shown in tv_referral_earnings.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * The referral screen's row saying what the driver earns for each referred friend.
 */
public final class EarningsEvent extends RecyclerItem<EarningsEvent.ViewHolder> {
    public final double amount;

    public EarningsEvent(double amount) {
        this.amount = amount;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_referral_earnings, null));
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        // The string resource is looked up through the row's own view context, so the item keeps
        // no Context of its own.
        holder.earningsView.setText(holder.itemView.getContext().getString(R.string.referral_earnings, FormatUtils.formatNumberWithDong(amount)));
    }

    /**
     * Finds the text view once when the holder is made, so each bind only sets text.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView earningsView;

        public ViewHolder(View itemView) {
            super(itemView);
            earningsView = itemView.findViewById(R.id.tv_referral_earnings);
        }
    }
}
