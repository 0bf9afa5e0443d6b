/*
 * Static facade over native code: the class initializer loads the native-lib library, and each
 * public getter returns the string produced by its matching private native method. Nothing is
 * cached or processed on the Java side, so every call goes into native code again.
 */
package lozi.loship_driver.blackhole;

public class BlackHoleService {

    static {
        // This runs once, when the class is first used; if the library cannot be loaded, class
        // initialization fails and none of the getters can be called.
        System.loadLibrary("native-lib");
    }

    private static native String jniLoggingPhoneNumber();
    private static native String jniOrderHistory();
    private static native String jniRatingHistory();
    private static native String jniTrackingData();
    private static native String jniAssigningOrder();
    private static native String jniCommunityBestRating();
    private static native String jniTransactionHistory();
    private static native String jniWalletDaily();
    private static native String jniShipperMe();
    private static native String jniShipperStatus();
    private static native String zalopayAppIdFromJNI();

    public static String getLoggingPhoneNumber() {
        return jniLoggingPhoneNumber();
    }

    public static String getOrderHistory() {
        return jniOrderHistory();
    }

    public static String getRatingHistory() {
        return jniRatingHistory();
    }

    public static String getTrackingData() {
        return jniTrackingData();
    }

    public static String getAssigningOrder() {
        return jniAssigningOrder();
    }

    public static String getCommunityBestRating() { return jniCommunityBestRating(); }

    public static String getTransactionHistory() { return jniTransactionHistory(); }

    public static String getWalletDaily() { return jniWalletDaily(); }

    public static String getShipperMe() { return jniShipperMe(); }

    public static String getShipperStatus() { return jniShipperStatus(); }

    public static String getZalopayAppId() { return zalopayAppIdFromJNI(); }
}
