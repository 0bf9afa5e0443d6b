package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Row of an order that needs a report: its code, the masked customer phone, when it was done and
 * whether the report was sent.
 */
public final class NeedReportViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvCode;
    public final TextView tvPhone;
    public final TextView tvDoneAt;
    public final TextView tvReportStatus;

    public NeedReportViewHolder(View itemView) {
        super(itemView);
        tvCode = itemView.findViewById(R.id.tv_code);
        tvPhone = itemView.findViewById(R.id.tv_phone);
        tvDoneAt = itemView.findViewById(R.id.tv_done_at);
        tvReportStatus = itemView.findViewById(R.id.tv_report_status);
    }
}
