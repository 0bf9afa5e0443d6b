/*
 * Callback that reports the PaymentFeeMethod the user chose.
 */
package unnamed;

import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;

public interface PaymentFeeMethodListener {
    void onPaymentFeeMethodChosen(PaymentFeeMethod paymentFeeMethod);
}
