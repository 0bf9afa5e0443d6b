/*
 * View contract for a profile screen, filled with a city, an address, a name and a full profile
 * model, plus ending loading.
 */
package unnamed;

import lozi.loship_driver.model.ProfileModel;
import lozi.ship.model.CityModel;

public interface ProfileView extends BaseView {
    void showCity(CityModel cityModel);

    void showAddress(String address);

    void hideLoading();

    void showName(String name);

    void showProfile(ProfileModel model);
}
