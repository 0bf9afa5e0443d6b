package unnamed;

import lozi.loship_driver.blackhole.BlackHoleService;

/**
 * Paths and ids the app keeps out of its Java code: each one is read once, when the class is
 * first used, from the native getters of BlackHoleService.
 */
public final class AppConfig {
    /** Orders assigned to the shipper, waiting to be accepted. */
    public static final String ASSIGNING_ORDER = BlackHoleService.getAssigningOrder();
    /** The shipper's orders list (manage tab). */
    public static final String ORDERS_URL = BlackHoleService.getOrderHistory();
    /** The wallet's transaction list. */
    public static final String TRANSACTION_QUERY = BlackHoleService.getTransactionHistory();
    /** ZaloPay app id, a decimal number. */
    public static final String paymentAppId = BlackHoleService.getZalopayAppId();
    /** Key that signs the tracking and device payloads (SignatureUtils). */
    public static final String g = BlackHoleService.getTrackingData();

    private AppConfig() {
    }
}
