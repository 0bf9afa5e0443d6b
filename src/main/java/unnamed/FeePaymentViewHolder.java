/*
 * Looks up the title, amount and help views of one item_fee_payment row once, when the holder is
 * made, and exposes them to the items that bind the row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Holder of an amount row of a payment review (item_fee_payment): title, amount and help icon.
 */
public final class FeePaymentViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView feeView;
    public final ImageView helpView;

    public FeePaymentViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tvFeeTitle);
        feeView = itemView.findViewById(R.id.tvFee);
        helpView = itemView.findViewById(R.id.imgFeeHelp);
    }

    /**
     * The getters return the same views as the public final fields.
     */
    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getFeeView() {
        return feeView;
    }

    public final ImageView getHelpView() {
        return helpView;
    }
}
