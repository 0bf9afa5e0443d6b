/*
 * Binds a PaymentFeeMethod into item_payment_fee_method through PaymentFeeMethodViewHolder and
 * turns a tap on the row into onPaymentFeeMethodChosen with that method.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_driver.R;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;

/**
 * The shipper wallet row at the top of a payment method list; a tap chooses it.
 */
public final class SelectedPaymentMethodItem extends RecyclerItem<PaymentFeeMethodViewHolder> {
    public final PaymentFeeMethod paymentFeeMethod;
    public final PaymentFeeMethodListener listener;

    public SelectedPaymentMethodItem(PaymentFeeMethod paymentFeeMethod, PaymentFeeMethodListener listener) {
        this.paymentFeeMethod = paymentFeeMethod;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_fee_method, null);
        return new PaymentFeeMethodViewHolder(view);
    }

    @Override
    public void bindViewHolder(PaymentFeeMethodViewHolder holder) {
        // The holder draws the method; this item only adds the click action.
        holder.bind(paymentFeeMethod);
        UiExtensionsKt.setOnClickAction(holder.itemView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // With a null listener, a tap does nothing.
                if (listener != null) {
                    listener.onPaymentFeeMethodChosen(paymentFeeMethod);
                }
                // Function0 from Kotlin needs a return value, so Unit.INSTANCE is returned.
                return Unit.INSTANCE;
            }
        });
    }
}
