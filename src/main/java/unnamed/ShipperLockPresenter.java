package unnamed;

import lozi.loship_driver.model.ShipperModel;

/**
 * Presenter of the locked shipper's screen.
 */
public interface ShipperLockPresenter extends BaseView {
    void setShipperModel(ShipperModel shipperModel);

    /**
     * Reads the shipper record again; only a shipper who now passes the account gate goes home.
     */
    void onUnlockRequested();

    /**
     * Opens the fine payment for a shipper locked for an unpaid fine.
     */
    void onFineRequested();

    /**
     * Leaves the locked account: signs out and goes back to the introduction.
     */
    void onCallSupport();
}
