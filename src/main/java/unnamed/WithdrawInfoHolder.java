/*
 * Finds the one text view of a withdraw information row once, so binding code sets that row's line
 * through the tvInfo field.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Holder of a one-line withdraw information row (item_info_withdraw_shipper_layout).
 */
public final class WithdrawInfoHolder extends RecyclerView.ViewHolder {
    public final TextView tvInfo;

    public WithdrawInfoHolder(View itemView) {
        super(itemView);
        tvInfo = itemView.findViewById(R.id.tvInfo);
    }
}
