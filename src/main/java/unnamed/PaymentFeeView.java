package unnamed;

/**
 * The card payment page: it opens the gateway's card page or the ePay page for the transaction the
 * server made.
 */
public interface PaymentFeeView {
    void showCardPayment(String transactionId);

    void showEpayPayment(String transactionId);
}
