package unnamed;

import lozi.loship_driver.model.ShipperModelResponse;

/**
 * The auto-accept setting screen: the shipper's current setting, or why it could not be changed.
 */
public interface AutoReceivedOrderView extends BaseView2 {
    void showShipperModel(ShipperModelResponse shipperModel);

    void showError(String message);

    default void onShow() {
    }

    default void onHide() {
    }
}
