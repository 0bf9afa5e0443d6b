package unnamed;

import lozi.loship_driver.model.ShipperModel;

/**
 * View for a single shipper with a loading state toggled by showLoading and hideLoading.
 */
public interface ShipperView3 extends BaseView3 {
    void showLoading();

    void showShipper(ShipperModel model);

    void hideLoading();
}
