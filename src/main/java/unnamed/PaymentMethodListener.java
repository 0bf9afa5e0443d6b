/*
 * A callback that receives a PaymentFeeMethod through onPaymentFeeMethod.
 */
package unnamed;

import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;

public interface PaymentMethodListener {
    public void onPaymentFeeMethod(PaymentFeeMethod paymentFeeMethod);
}
