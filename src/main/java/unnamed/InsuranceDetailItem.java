/*
 * A list row with the fee of the package being bought, formatted with the dong sign, and the
 * period it covers as its start and end dates joined by " - ".
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.insurances.InsuranceRequestDetailModel;

/**
 * The package being bought: its price and the period it covers.
 */
public final class InsuranceDetailItem extends RecyclerItem<RecyclerView.ViewHolder> {
    public final InsuranceRequestDetailModel detail;

    public InsuranceDetailItem(InsuranceRequestDetailModel detail) {
        this.detail = detail;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_insurance_detail, null);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        TextView tvFee = (TextView) holder.itemView.findViewById(R.id.tvFee);
        TextView tvTime = (TextView) holder.itemView.findViewById(R.id.tvTime);
        tvFee.setText(FormatUtils.formatNumberWithDong(detail.getFee()));
        // Both ends go through day, so ISO start and end times both read as day-month-year dates
        // separated by a dash.
        tvTime.setText(day(detail.getStartAt()) + " - " + day(detail.getEndAt()));
    }

    /** The Igloo period comes as ISO times (extend-date), the VBI one as days already (DateUtils.getTodayDate). */
    private static String day(String at) {
        // A "T" marks an ISO date-time, which is formatted from UTC into DD_MM_YYYY; any other
        // text is shown as it is. at must not be null.
        return at.contains("T") ? DateUtils.formatUtcString(at, DateUtils.DD_MM_YYYY) : at;
    }
}
