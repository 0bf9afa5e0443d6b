package unnamed;

import lozi.loship_driver.model.ShipperModel;

/**
 * View for a single shipper with a loading state toggled by showLoading and hideLoading.
 */
public interface ShipperView3 extends BaseView3 {
    default void showLoading() {
    }

    void showShipper(ShipperModel model);

    void hideLoading();

    /**
     * No shipper to show: the trial screen leaves for home.
     */
    void showEmpty();

    /**
     * The re-read shipper record passes the gate (active, not locked, no unpaid fine).
     */
    default void onShipperActive() {
        showEmpty();
    }
}
