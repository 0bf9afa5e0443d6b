package unnamed;

import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;

/**
 * Presenter of the VBI payment method list ({@link InsurancePaymentMethodFragment}).
 */
public interface PaymentFeeMethodPresenter extends Presenter {
    /**
     * Loads the payment methods.
     */
    void onCreate();

    /**
     * Marks the method as the chosen one.
     */
    void selectMethod(PaymentFeeMethod paymentFeeMethod);

    /**
     * Saves the chosen method.
     */
    void confirmSelection();
}
