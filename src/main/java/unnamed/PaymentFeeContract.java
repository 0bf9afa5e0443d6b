package unnamed;

/**
 * The card payment page's presenter when a fine is paid: it picks the page for the fine's method.
 */
public interface PaymentFeeContract extends BaseView {
    void sendPayment(String transactionId);
}
