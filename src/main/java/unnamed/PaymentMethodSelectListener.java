/*
 * Success consumer for saving a payment method. When the presenter's saved method does not need a
 * bank, it tells the view the method was chosen. Otherwise it starts payment authorisation with
 * the method's name. The Boolean emitted by the save is not examined.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

public final class PaymentMethodSelectListener<T> implements Consumer<Boolean> {
    public final PaymentFeeMethod method;
    public final PaymentFeeMethodPresenter2 presenter;

    public PaymentMethodSelectListener(PaymentFeeMethod method, PaymentFeeMethodPresenter2 presenter) {
        this.method = method;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Boolean value) {
        if (!PaymentFeeMethodPresenter2.hasRequiredBank(this.presenter)) {
            PaymentFeeMethodPresenter2.getView(this.presenter).onPaymentMethodClicked(this.method);
        } else {
            PaymentFeeMethodView view = PaymentFeeMethodPresenter2.getView(this.presenter);
            PaymentMethodName method = this.method.getMethod();
            // Fails at this point if the method has no name, before the value reaches the view.
            Intrinsics.checkNotNullExpressionValue(method, "payfee.method");
            view.startPaymentAuth(method);
        }
    }
}
