package unnamed;

import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.model.ShipperModel;

/**
 * Account gate screen: where ShipperPresenter sends the driver after reading the shipper record.
 */
public interface ShipperScreen {
    void showLoading();

    void hideLoading();

    void showLocked(ShipperModel shipper);

    void showInactive(ShipperModel shipper);

    void navigateToHome();

    void showProfile(ProfileModel profile);
}
