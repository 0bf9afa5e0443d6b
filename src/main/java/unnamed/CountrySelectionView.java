/*
 * View contract for picking a country: it shows full or filtered lists, reports a selection with
 * its position, and toggles loading.
 */
package unnamed;

import java.util.List;

import lozi.ship.model.phone.CountryModel;

public interface CountrySelectionView extends BaseMvpView {
    void showCountries(List<CountryModel> result);
    void onCountrySelected(CountryModel countryModel,int position);
    void showFilteredCountries(List<CountryModel> result);

    void showLoading();

    void hideLoading();
}
