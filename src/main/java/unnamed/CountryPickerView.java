/*
 * View contract to show a country picker, take a selection and search by query.
 */
package unnamed;

import lozi.ship.model.phone.CountryModel;

public interface CountryPickerView extends BaseView {
    void showCountryPicker();

    void onCountrySelected(final CountryModel countryModel);

    void onCountrySearch(String query);
}
