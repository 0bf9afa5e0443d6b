/*
 * Presenter contract that loads payment methods, shows a payment fee method and confirms the
 * payment.
 */
package unnamed;

import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;

public interface PaymentFeeMethodView2 extends Presenter {
    void loadPaymentMethods();

    void showPaymentFeeMethod(PaymentFeeMethod paymentFeeMethod);

    void confirmPayment();
}
