package unnamed;

import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;

/**
 * Presenter of the Igloo payment method list ({@link PaymentMethodFragment}).
 */
public interface IPaymentMethodPresenter extends Presenter {
    void loadPaymentMethods();

    void selectPaymentMethod(PaymentFeeMethod paymentFeeMethod);

    /**
     * Saves the chosen method.
     */
    void submitSelectedMethod();
}
