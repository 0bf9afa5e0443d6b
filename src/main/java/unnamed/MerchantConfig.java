package unnamed;

/**
 * What the app tells the MoMo wallet SDK about itself when it asks for a payment token. These are
 * this build's own values; the wallet provider issues the merchant code to each merchant.
 */
public final class MerchantConfig {
    public static final String MERCHANT_NAME = "Driver wallet";
    public static final String MERCHANT_CODE = "LOCAL-MERCHANT";
    public static final String MERCHANT_NAME_LABEL = "Service";
    public static final String DESCRIPTION = "Payment for the driver's account";

    private MerchantConfig() {
    }
}
