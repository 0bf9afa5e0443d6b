/*
 * An adapter row for one payment fee method. createViewHolder inflates the wallet-method layout
 * without a parent and wraps it in a WalletMethodViewHolder. bindViewHolder then fills that holder
 * from the stored PaymentFeeMethod. It writes the balance formatted by
 * FormatUtils.formatNumberGerman, picks a filled or white check-circle icon from isSelected, and
 * installs a click action that hands the method to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodItem extends AdapterItem<WalletMethodViewHolder> {
    public final PaymentFeeMethod paymentFeeMethod;
    public final PaymentMethodListener listener;

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With null as the parent, the root's layout attributes are not resolved against a
        // container when inflating.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shipper_wallet_method,
                null);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026pper_wallet_method, null)");
        return new WalletMethodViewHolder(view);
    }

    @Override
    public void bindViewHolder(WalletMethodViewHolder holder) {
        // A null holder is skipped, leaving the row unbound.
        if (holder != null) {

            holder.getBalanceText().setText((CharSequence)FormatUtils.formatNumberGerman(this.paymentFeeMethod.getBalance()));
            if(paymentFeeMethod.isSelected()) {
                holder.getCheckIcon().setImageResource(R.drawable.ic_check_circle);

            } else {
                holder.getCheckIcon().setImageResource(R.drawable.ic_check_circle_white);

            }
            // Function0 requires invoke to return a value, so invoke runs onClick and then returns
            // Unit.INSTANCE.
            UiExtensionsKt.setOnClickAction(holder.itemView, new Function0() {
                public final void onClick() {
                    final PaymentMethodListener listener = PaymentMethodItem.this.listener;
                    // The listener may be null, and then a click does nothing.
                    if (listener != null) {
                        listener.onPaymentFeeMethod(PaymentMethodItem.this.paymentFeeMethod);

                    }
                }

                @Override
                public Object invoke() {
                    this.onClick();
                    return Unit.INSTANCE;

                }
            });
        }
    }

    public PaymentMethodItem(PaymentFeeMethod paymentMethod,
                             PaymentMethodListener listener) {
        Intrinsics.checkParameterIsNotNull(paymentMethod, "mPaymentMethod");
        this.paymentFeeMethod = paymentMethod;
        this.listener = listener;

    }

}
