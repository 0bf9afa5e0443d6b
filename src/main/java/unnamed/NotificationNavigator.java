/*
 * Destinations a tapped notification can lead to, each a call with no result.
 */
package unnamed;

/**
 * Where a tapped notification leads.
 */
public interface NotificationNavigator {
    void openMainScreen();

    void openHome();

    void openOrderDetail(String orderCode);

    void openFraudReport();

    void openProfile();

    void openRanking();

    void openWallet();

    void openHelp();
}
