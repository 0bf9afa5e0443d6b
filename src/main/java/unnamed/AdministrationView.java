package unnamed;

import java.util.List;

import lozi.ship.model.CityModel;

/**
 * A screen listing the cities (and districts shown as cities) the app serves.
 */
public interface AdministrationView {
    void showCities(List<? extends CityModel> cities);

    void showError(String message);
}
