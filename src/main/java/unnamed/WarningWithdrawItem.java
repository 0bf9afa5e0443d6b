/*
 * List item that shows a minimum-balance withdrawal warning, formatting its amount into a string
 * resource when bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import lozi.loship_driver.R;
import kotlin.jvm.internal.Intrinsics;

public final class WarningWithdrawItem extends AdapterItem<WarningViewHolder> {
    /**
     * The minimum amount, fixed at construction.
     */
    public final double amount;

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated without a parent view.
        return new WarningViewHolder(LayoutInflater.from(context).inflate(R.layout.item_warning_withdraw, null));
    }

    @Override
    public void bindViewHolder(WarningViewHolder viewHolder) {
        // A null holder or a missing warning TextView leaves nothing bound.
        if (viewHolder != null) {
            TextView tvWarning = viewHolder.getWarningText();
            if (tvWarning != null) {
                String warning_withdraw_minimum_balance = AppResources2.getString(R.string.warning_withdraw_minimum_balance);
                Intrinsics.checkExpressionValueIsNotNull(warning_withdraw_minimum_balance, "Resources.getString(R.st\u2026withdraw_minimum_balance)");
                // The amount goes through FormatUtils.formatNumberGerman and then fills the first
                // format argument of warning_withdraw_minimum_balance; copyOf with length 1 just
                // yields that one-element argument array.
                String stringMinimumMoney = String.format(warning_withdraw_minimum_balance, Arrays.copyOf(new Object[]{FormatUtils.formatNumberGerman(Double.valueOf(this.amount))}, 1));
                Intrinsics.checkExpressionValueIsNotNull(stringMinimumMoney, "java.lang.String.format(format, *args)");


                tvWarning.setText(stringMinimumMoney);
            }
        }
    }

    public WarningWithdrawItem(double amount) {
        this.amount = amount;
    }
}
