package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Where the card payment pages live, and the page a fine is paid on. A page ends by loading
 * RETURN_PAGE; status=1 there means the gateway took the payment, any other status that it did not.
 */
public final class PaymentUrls {
    public static final String CARD_PAGE = "https://api.example/v5.1/payment/gateway/card?apptransid=";
    public static final String EPAY_PAGE = "https://api.example/v5.1/payment/gateway/epay?apptransid=";
    public static final String RETURN_PAGE = "https://api.example/v5.1/payment/gateway/return";

    public static final Provider Companion = new Provider();

    private PaymentUrls() {
    }

    public static final class Provider {
        /** The card payment page for a fine's transaction. */
        public final Fragment create(String transactionId) {
            return PaymentWebViewFragment.Companion.newFineInstance(transactionId);
        }
    }
}
