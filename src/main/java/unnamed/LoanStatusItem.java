/*
 * Shows the driver's loan status in a recycler row and opens the loan guide through the listener
 * when the row is tapped. statusText maps the status to a string resource id, which bindViewHolder
 * sets on the text view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.loan.LoanStatus;

/**
 * The wallet tab's loan row: where the driver's loan application stands. A tap opens the loan
 * guide.
 */
public final class LoanStatusItem extends RecyclerItem<BaseViewHolder> {
    public final LoanStatus status;
    public final LoanItemListener listener;

    public LoanStatusItem(LoanStatus status, LoanItemListener listener) {
        this.status = status;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflating with a null parent means layout params on the root of item_wallet_loan are not
        // applied.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet_loan, null));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder) {
        TextView statusText = holder.itemView.findViewById(R.id.tvLoanStatus);
        statusText.setText(statusText(status));
        // The listener is only called on tap, so a null listener fails at that point and not at
        // construction.
        holder.itemView.setOnClickListener(v -> listener.openGuide());
    }

    /**
     * Returns a resource id, not text. For example, PROCESSING gives
     * R.string.loan_status_processing, while null or any status not listed gives
     * loan_status_default.
     */
    public static int statusText(LoanStatus status) {
        if (status == null) {
            return R.string.loan_status_default;
        }
        switch (status) {
            case REQUEST:
                return R.string.loan_status_request;
            case PROCESSING:
                return R.string.loan_status_processing;
            case DONE:
                return R.string.loan_status_done;
            case CANCEL:
                return R.string.loan_status_cancel;
            case ERROR:
                return R.string.loan_status_error;
            default:
                return R.string.loan_status_default;
        }
    }
}
