/*
 * Finds the status and validity text views once, at creation. The getters return the same views
 * that the public fields hold, for whatever code fills in the row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Holder of one Igloo policy row: its status and its validity dates.
 */
public final class InsuranceItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvStatus;
    public final TextView tvTime;

    public InsuranceItemViewHolder(View itemView) {
        super(itemView);
        this.tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
        this.tvTime = (TextView) itemView.findViewById(R.id.tvTime);
    }

    public final TextView getTvStatus() {
        return this.tvStatus;
    }

    public final TextView getTvTime() {
        return this.tvTime;
    }
}
