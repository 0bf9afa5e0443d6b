/*
 * One row type serves three kinds of caller, chosen by constructor: a ReviewView, a
 * PaymentFeeMethodListener or a PaymentMethodListener. Each public constructor fills exactly one
 * of these three fields and leaves the other two null. On a click the handler checks them in that
 * order and calls only the first one that is not null. The Refreshable and Disposable3
 * constructors wrap their callback in a PaymentMethodListener that ignores the method it receives.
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
 * One payment method row. On a review screen a tap opens the method list; on a method list a tap
 * chooses the method.
 */
public final class PaymentFeeMethodItem extends RecyclerItem<PaymentFeeMethodViewHolder> {
    public final PaymentFeeMethod paymentFeeMethod;
    public final ReviewView reviewView;
    public final PaymentFeeMethodListener feeMethodListener;
    public final PaymentMethodListener methodListener;

    public PaymentFeeMethodItem(PaymentFeeMethod paymentFeeMethod, ReviewView reviewView) {
        this(paymentFeeMethod, reviewView, null, null);
    }

    public PaymentFeeMethodItem(PaymentFeeMethod paymentFeeMethod, PaymentFeeMethodListener listener) {
        this(paymentFeeMethod, null, listener, null);
    }

    public PaymentFeeMethodItem(PaymentFeeMethod paymentFeeMethod, PaymentMethodListener listener) {
        this(paymentFeeMethod, null, null, listener);
    }

    /** The chosen method on a payment review: a tap hands the screen back to the method list. */
    public PaymentFeeMethodItem(PaymentFeeMethod paymentFeeMethod, Refreshable onChangeMethod) {
        // The cast selects the PaymentMethodListener constructor, since the bare lambda would
        // otherwise match more than one overload. The tapped method is discarded and only refresh
        // runs.
        this(paymentFeeMethod, (PaymentMethodListener) method -> onChangeMethod.refresh());
    }

    public PaymentFeeMethodItem(PaymentFeeMethod paymentFeeMethod, Disposable3 onChangeMethod) {
        // Same pattern as above: a tap discards the method and calls dispose on the given object.
        this(paymentFeeMethod, (PaymentMethodListener) method -> onChangeMethod.dispose());
    }

    private PaymentFeeMethodItem(PaymentFeeMethod paymentFeeMethod, ReviewView reviewView, PaymentFeeMethodListener feeMethodListener, PaymentMethodListener methodListener) {
        this.paymentFeeMethod = paymentFeeMethod;
        this.reviewView = reviewView;
        this.feeMethodListener = feeMethodListener;
        this.methodListener = methodListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_fee_method, null);
        return new PaymentFeeMethodViewHolder(view);
    }

    @Override
    public void bindViewHolder(PaymentFeeMethodViewHolder holder) {
        holder.bind(paymentFeeMethod);
        UiExtensionsKt.setOnClickAction(holder.itemView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The review case only navigates and does not pass the method on. If the chosen
                // constructor received a null target, a tap does nothing.
                if (reviewView != null) {
                    reviewView.navigateToNext();
                } else if (feeMethodListener != null) {
                    feeMethodListener.onPaymentFeeMethodChosen(paymentFeeMethod);
                } else if (methodListener != null) {
                    methodListener.onPaymentFeeMethod(paymentFeeMethod);
                }
                return Unit.INSTANCE;
            }
        });
    }
}
