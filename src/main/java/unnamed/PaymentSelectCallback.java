/*
 * Handles a successful save of the chosen payment method: when the presenter reports bank details
 * are needed it starts the payment flow for that method, otherwise it tells the view the method
 * changed.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

public final class PaymentSelectCallback<T> implements Consumer<Boolean> {
    public final PaymentFeeMethod paymentFeeMethod;
    public final PaymentMethodPresenter2 presenter;

    public PaymentSelectCallback(PaymentFeeMethod paymentFeeMethod, PaymentMethodPresenter2 paymentMethodPresenter2) {
        this.paymentFeeMethod = paymentFeeMethod;
        this.presenter = paymentMethodPresenter2;
    }

    @Override
    public final void accept(Boolean bool) {
        // The check reads the use case's saved method rather than this callback's field, and the
        // Boolean result of the save is ignored.
        if (PaymentMethodPresenter2.shouldRequireBank(this.presenter)) {
            IPaymentMethodView view = PaymentMethodPresenter2.getView(this.presenter);
            PaymentMethodName method = this.paymentFeeMethod.getMethod();
            Intrinsics.checkExpressionValueIsNotNull(method, "payfee.method");
            view.startPaymentFlow(method);
            return;
        }
        PaymentMethodPresenter2.getView(this.presenter).onPaymentMethodChanged(this.paymentFeeMethod);
    }
}
