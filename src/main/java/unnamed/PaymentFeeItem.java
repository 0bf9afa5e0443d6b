/*
 * Displays one PaymentFeeMethod through the shared payment-method holder and turns a tap into a
 * RefreshListener.onRefresh call. The item neither changes the method nor its selection. It only
 * tells the listener that the row was tapped.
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
 * The chosen payment method on the Igloo purchase review; a tap asks the screen to open the method
 * list.
 */
public final class PaymentFeeItem extends RecyclerItem<PaymentFeeMethodViewHolder> {
    public final PaymentFeeMethod paymentFeeMethod;
    public final RefreshListener listener;

    public PaymentFeeItem(PaymentFeeMethod paymentFeeMethod, RefreshListener listener) {
        this.paymentFeeMethod = paymentFeeMethod;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Uses the same layout and holder as PaymentFeeMethodItem, so both item kinds show a
        // method the same way.
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_fee_method, null);
        return new PaymentFeeMethodViewHolder(view);
    }

    @Override
    public void bindViewHolder(PaymentFeeMethodViewHolder holder) {
        holder.bind(paymentFeeMethod);
        // A Function0 that returns Unit.INSTANCE is how Java supplies a Kotlin no-result lambda to
        // this extension. The action is set again on each bind.
        UiExtensionsKt.setOnClickAction(holder.itemView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                listener.onRefresh();
                return Unit.INSTANCE;
            }
        });
    }
}
