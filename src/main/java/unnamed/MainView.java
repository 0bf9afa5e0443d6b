/*
 * Declares what NavigationPresenter needs from the main screen: tab switches, screen openers,
 * location tracking and permission checks. Each default method passes its arguments unchanged to
 * exactly one abstract method. An implementation therefore supplies only the abstract set, and
 * both naming schemes reach the same code. Nothing here holds state or needs a call order.
 */
package unnamed;

import lozi.loship_driver.model.ProfileModel;

/**
 * The main screen (the four tabs) as NavigationPresenter drives it. The presenter calls some
 * screens by other names than the activity gives them; the defaults below join the two.
 */
public interface MainView {
    void onLocationEnabled();

    /**
     * Distance and interval go through as given; startLocationUpdates below calls this with its
     * meters and seconds.
     */
    void startLocationTracking(int minGpsDistance, int minInterval);

    void requestPermissions();

    void checkLocation();

    void openCommunity();

    void openCommunityPage(int id);

    void openIntroduction();

    void openRanking();

    void openProfile();

    void showOrdersTab();

    void showManageTab();

    void showWalletTab();

    void openPlayStore();

    /**
     * Takes a class rather than an instance, so the check is about which activity class is on top;
     * isScreenShowing returns this result unchanged.
     */
    boolean isTopActivity(Class cls);

    boolean canTrackLocation();

    void openNotifications();

    void openReferral();

    void openOrderDetail(String orderCode);

    void openFraudReport();

    void startDriverAuth(String accessToken, ProfileModel profile);

    default void openOrders() {
        showOrdersTab();
    }

    default void openHistory() {
        showManageTab();
    }

    default void openWallet() {
        showWalletTab();
    }

    default void openLogin() {
        openIntroduction();
    }

    default void openDriverAuth(String accessToken, ProfileModel profile) {
        startDriverAuth(accessToken, profile);
    }

    default boolean isScreenShowing(Class cls) {
        return isTopActivity(cls);
    }

    default void startLocationUpdates(int minDistanceMeters, int minIntervalSeconds) {
        startLocationTracking(minDistanceMeters, minIntervalSeconds);
    }

    default void openRatings() {
        openCommunity();
    }

    default void openRatingDetails(int id) {
        openCommunityPage(id);
    }

    default void openShipperRankingIncome() {
        openRanking();
    }

    default void openProfileManagement() {
        openProfile();
    }

    default void openReferralHome() {
        openReferral();
    }

    default void openOrdersNeedReport() {
        openFraudReport();
    }

    /**
     * Only reports canTrackLocation; requestLocationPermission is the call that asks for the
     * permission.
     */
    default boolean hasLocationPermission() {
        return canTrackLocation();
    }

    default void requestLocationPermission() {
        requestPermissions();
    }

    default void requestCurrentLocation() {
        checkLocation();
    }
}
