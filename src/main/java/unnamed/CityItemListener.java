package unnamed;

import lozi.ship.model.CityModel;

/**
 * Told which city row was tapped.
 */
public interface CityItemListener {
    void onCitySelected(CityModel cityModel);
}
