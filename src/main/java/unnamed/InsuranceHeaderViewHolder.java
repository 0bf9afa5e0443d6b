/*
 * Looks up the header's description text and buy button once, when the holder is created, and
 * returns them through getters so binding does not search the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Holder of the insurance list header: the package description and its buy button.
 */
public final class InsuranceHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvDescription;
    public final View btnBuy;

    public InsuranceHeaderViewHolder(View itemView) {
        super(itemView);
        this.tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
        this.btnBuy = itemView.findViewById(R.id.btnBuy);
    }

    public final TextView getDescriptionView() {
        return this.tvDescription;
    }

    public final View getActionView() {
        return this.btnBuy;
    }
}
