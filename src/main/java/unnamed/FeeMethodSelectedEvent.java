package unnamed;

import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;

/**
 * The pending method shown above the fine's payment-method list; a tap on it chooses it again.
 */
public class FeeMethodSelectedEvent extends FeeMethodItem {
    public FeeMethodSelectedEvent(PaymentFeeMethod method, PaymentFeeListener listener) {
        super(method, listener);
    }
}
