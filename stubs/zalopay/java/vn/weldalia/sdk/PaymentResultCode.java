// Stand-in for part of the ZaloPay SDK (renamed vn.weldalia.sdk in this tree); the real SDK is not
// served by any registry.
package vn.weldalia.sdk;

/**
 * Outcome of a payment. SUCCESS carries the code the wallet app returns for a paid order; the SDK
 * reads code 4 as USER_CANCEL. The other values number the SDK's own failures.
 */
public enum PaymentResultCode {
    SUCCESS(1),
    USER_CANCEL(4),
    FAIL(-1),
    INVALID_INPUT(-2),
    INVALID_RESPONSE(-3),
    EXCEPTION_PARSING_RESPONSE(-4),
    ZALO_PAY_NOT_INSTALLED(-5);

    private final int value;

    PaymentResultCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
