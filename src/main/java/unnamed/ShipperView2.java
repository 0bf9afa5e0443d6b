/*
 * View contract for showing one shipper or an empty state, and for ending loading.
 */
package unnamed;

import lozi.loship_driver.model.ShipperModel;

public interface ShipperView2 extends BaseView {
    void hideLoading();

    void showShipper(ShipperModel model);

    void showEmpty();
}
