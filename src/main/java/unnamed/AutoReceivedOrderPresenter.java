package unnamed;

/**
 * Presenter of the auto-accept setting screen.
 */
public interface AutoReceivedOrderPresenter extends Presenter {
    /** Loads the shipper with the current setting. */
    void loadData();

    /** Asks the server to turn auto-accepting on or off. */
    void onAutoAcceptChanged(boolean enabled);
}
