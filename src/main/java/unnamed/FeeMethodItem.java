/*
 * A row of the payment-method list: it inflates item_payment_fee_method, lets
 * PaymentFeeMethodViewHolder draw the method, and on tap passes that same method to
 * PaymentFeeListener.selectPaymentFeeMethod.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;

/**
 * One row of the fine's payment-method list: name, fee and check mark. A tap tells the listener.
 */
public class FeeMethodItem extends AdapterItem<PaymentFeeMethodViewHolder> {
    public final PaymentFeeMethod method;
    public final PaymentFeeListener listener;

    public FeeMethodItem(PaymentFeeMethod method, PaymentFeeListener listener) {
        this.method = method;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_fee_method, null);
        return new PaymentFeeMethodViewHolder(view);
    }

    @Override
    public void bindViewHolder(PaymentFeeMethodViewHolder holder) {
        holder.bind(method);
        // The listener is set again on each bind, so a recycled holder reports the method of the
        // item bound to it last.
        holder.itemView.setOnClickListener(v -> listener.selectPaymentFeeMethod(method));
    }
}
