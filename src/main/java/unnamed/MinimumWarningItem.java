/*
 * A list row that shows the withdrawal minimum passed to its constructor, formatted in dong inside
 * the warning_withdraw_minimum_value string.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Says the least a withdrawal may be.
 */
public final class MinimumWarningItem extends RecyclerItem<WarningViewHolder> {
    public final double minimum;

    public MinimumWarningItem(double minimum) {
        this.minimum = minimum;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new WarningViewHolder(LayoutInflater.from(context).inflate(R.layout.item_warning_withdraw, null));
    }

    @Override
    public void bindViewHolder(WarningViewHolder holder) {
        TextView text = holder.getWarningText();
        // The amount is formatted first, so the string resource receives ready text: grouped
        // digits followed by the dong sign.
        text.setText(AppResources2.getFormattedString(R.string.warning_withdraw_minimum_value, FormatUtils.formatNumberWithDong(minimum)));
    }
}
