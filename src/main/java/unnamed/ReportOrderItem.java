/*
 * Shows one RequestReportOrder in an item_report_order row: the status picks one of three strings,
 * the return value and the compensation are formatted with MoneyFormatter, and the compensation
 * shows only when the report requires a claim.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.insurances.RequestReportOrder;
import lozi.loship_driver.model.insurances.RequestReturnStatus;

/**
 * The return request (buy-back) filed for the order: its state, the value claimed back and the
 * insurance compensation.
 */
public class ReportOrderItem extends AdapterDelegate<ReportOrderItem.Holder> {
    public final RequestReportOrder report;

    public ReportOrderItem(RequestReportOrder report) {
        this.report = report;
    }

    /**
     * Returns a string resource id: DONE gives the done text, CANCEL the cancel text, and any
     * other status, null included, the request text.
     */
    public int getStatusText() {
        RequestReturnStatus status = report.getStatus();
        if (status == RequestReturnStatus.DONE) {
            return R.string.report_order_status_done;
        } else if (status == RequestReturnStatus.CANCEL) {
            return R.string.report_order_status_cancel;
        }
        return R.string.report_order_status_request;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_report_order, null));
    }

    @Override
    public void onBindViewHolder(Holder holder) {
        // The int is passed to setText as a resource id, not as a number.
        holder.status.setText(getStatusText());
        holder.returnValue.setText(MoneyFormatter.format(report.getReturnValue()));
        holder.compensation.setText(MoneyFormatter.format(report.getCompensation()));
        // The compensation is formatted even when the claim flag hides it.
        holder.compensation.setVisibility(report.getRequireClaim() ? View.VISIBLE : View.GONE);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView status;
        public final TextView returnValue;
        public final TextView compensation;

        /**
         * Each view is looked up once here, so binding does no lookups.
         */
        public Holder(View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.tv_report_status);
            returnValue = itemView.findViewById(R.id.tv_report_return_value);
            compensation = itemView.findViewById(R.id.tv_report_compensation);
        }
    }
}
