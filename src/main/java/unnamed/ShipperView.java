/*
 * Screen contract for showing a shipper, an error and bank account details, and for hiding
 * loading.
 */
package unnamed;

import lozi.loship_driver.model.ShipperModel;

public interface ShipperView extends Presenter {
    void showShipper(ShipperModel shipperModel);
    void showError();
    void hideLoading();
    void showBankInfo(String bankAccountNumber, String bankCode);
}
