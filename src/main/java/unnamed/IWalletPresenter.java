package unnamed;

/**
 * The wallet tab's presenter. {@link WalletPresenter2} implements the first group; the tab calls
 * some of them under the names of the second group, which each lead to one of the first.
 */
public interface IWalletPresenter extends Presenter {

    /** Follows the notification pushes, to refresh the badge. */
    void start();

    /** Loads the balance. */
    void loadWallet();

    /** Loads the current withdraw request. */
    void loadWithdraw();

    void loadLoanStatus();

    void loadTransactions();

    void loadInsurancePackages();

    /** Loads the pending cash deposit request, if any. */
    void loadAddCashMoney();

    void loadNotificationCount();

    /** Follows the app's events: reloads everything on RELOAD_WALLET, shows or hides the rating row. */
    void subscribeAppEvents();

    /** Cancels the cash deposit request with this id, then reloads the deposit state. */
    void updateRatingMethod(int depositRequestId);

    /** Hides the rate-the-app row. */
    void hideRatingAppItem();

    /** Sends the user to the app's store page to rate it. */
    void showEmptyState();

    /** Opens the withdraw screen for the loaded wallet. */
    void showWalletDetail();

    default void loadEarnings() {
        loadWithdraw();
    }

    default void loadInsurances() {
        loadInsurancePackages();
    }

    default void loadAddMoneyRequests() {
        loadAddCashMoney();
    }

    default void cancelAddMoneyRequest(int depositRequestId) {
        updateRatingMethod(depositRequestId);
    }

    default void onRatingDialogClosed() {
        hideRatingAppItem();
    }

    default void refreshTransactions() {
        loadTransactions();
    }

    default void onRatingAppHandled() {
    }

    /** The tab is going away: its subscriptions end. */
    default void stop() {
        detach();
    }
}
