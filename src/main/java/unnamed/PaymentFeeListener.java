/*
 * Callback through which a chosen payment fee method is passed on.
 */
package unnamed;

import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;

public interface PaymentFeeListener {

    void selectPaymentFeeMethod(PaymentFeeMethod paymentFeeMethod);
}
