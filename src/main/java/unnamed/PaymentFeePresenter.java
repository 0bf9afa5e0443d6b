/*
 * Sends a payment amount to either the card or the Epay screen, depending on the payment method
 * cached in FineUseCase, which is looked up lazily on first use.
 */
package unnamed;

import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PaymentFeePresenter extends BasePresenter<PaymentFeeView> implements PaymentFeeContract {
    public final Lazy fineUsecase = LazyKt.lazy(FineUseCaseProvider.INSTANCE);

    public PaymentFeePresenter(PaymentFeeView view) {
        super(view);
    }

    @Override
    public void sendPayment(String amount) {

        PaymentFeeMethod paymentMethod = getFineUsecase().getCachedPaymentMethod();

        if (paymentMethod != null) {
            PaymentMethodName method = paymentMethod.getMethod();
            if (method != null) {
                switch (method) {
                    // FULLPAYMENT and CC go to card, and EPAYCC and EPAYFULLPAYMENT go to Epay;
                    // each case returns, so the fallback below is skipped.
                    case FULLPAYMENT:
                    case CC:
                        view.showCardPayment(amount);
                        return;
                    case EPAYCC:
                    case EPAYFULLPAYMENT:
                        view.showEpayPayment(amount);
                        return;
                }
            }

            // Reached when the method is null or is none of the four handled names. With no cached
            // PaymentFeePresenter method object at all, neither screen is shown.
            view.showCardPayment(amount);
        }
    }

    public final FineUseCase getFineUsecase() {
        return (FineUseCase) fineUsecase.getValue();
    }
}
