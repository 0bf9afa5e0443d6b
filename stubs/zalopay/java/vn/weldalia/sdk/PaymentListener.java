// Stand-in for part of the ZaloPay SDK (renamed vn.weldalia.sdk in this tree); the real SDK is not
// served by any registry.
package vn.weldalia.sdk;

/**
 * Receives the outcome of one payment.
 */
public interface PaymentListener {

    void onSuccess(String transactionId, String transToken);

    /**
     * errorCode is the code the wallet app returned, or 0 when the SDK itself failed.
     */
    void onError(PaymentResultCode code, int errorCode, String transToken);
}
