package unnamed;

import lozi.loship_driver.model.ProfileModel;

/**
 * Presenter of the account gate: takes the new session and checks the shipper behind it.
 */
public interface ShipperPresenterContract extends BaseView {
    void setCredentials(String token, ProfileModel profile);

    void loadProfile();
}
