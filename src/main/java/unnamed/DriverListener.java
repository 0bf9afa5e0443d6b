/*
 * Callbacks a driver screen receives for check-in and check-out results, loading state, location,
 * order updates and session expiry.
 */
package unnamed;

public interface DriverListener extends BaseListener {
    void onCheckInSuccess();

    void onCheckOutSuccess();

    void onCheckInFailed();

    void onCheckOutFailed();

    void hideLoading();

    void showLocationRequired();

    void onOrdersUpdated();

    void onLocationChanged(double d, String lonLat);

    void showLoading();

    void onSessionExpired();
}
