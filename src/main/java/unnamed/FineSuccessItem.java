/*
 * A list item for a successful fine request. It inflates its row layout and fills two text views:
 * one with the request's pass code and one with its amount formatted as money.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.FineRequest;

public final class FineSuccessItem extends AdapterItem<FineSuccessViewHolder> {
    public final FineRequest request;

    public FineSuccessItem(FineRequest fineRequest) {
        super();
        request = fineRequest;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflating with a null parent means the layout params set on the row's XML root are not
        // applied against the list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_request_fine_success, null);
        return new FineSuccessViewHolder(view);
    }

    @Override
    public void bindViewHolder(FineSuccessViewHolder holder) {
        // A null holder leaves the row unbound instead of failing.
        if (holder != null) {
            TextView tvCode = holder.getFirstText();
            tvCode.setText(String.valueOf(this.request.getPassCode()));
            TextView tvTotal = holder.getSecondText();
            // The amount is converted to a Double before it reaches the money formatter.
            String format = MoneyFormatter.format(Double.valueOf(this.request.getAmount()));
            tvTotal.setText(format);
        }
    }
}
