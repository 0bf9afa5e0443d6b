package unnamed;

import lozi.ship.model.phone.CountryModel;

/**
 * Receives the country picked in CountryPickerFragment.
 */
public interface CountrySelectListener {
    void onCountrySelected(CountryModel model);
}
