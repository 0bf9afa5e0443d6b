/*
 * Presents a country picker fed by the app-config API. Choosing a country stores it in
 * selectedCountry and, half a second later, requests the configs page. onConfigLoaded then keeps
 * the returned list in countries, shows it, and reports the stored choice again with its position
 * through selectCountry. Paged requests go through requestPage with LOAD_MORE, while typed queries
 * filter the last loaded list locally in onCountrySearch. The loading indicator is shown only for
 * LOAD requests and is hidden on errors and on responses that carry a country list.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lozi.ship.model.AppConfigModel;
import lozi.ship.model.loading_mode.LoadingMode;
import lozi.ship.model.phone.CountryModel;
import lozi.ship.model.response.BaseResponse;

/**
 * CountrySearchPresenter
 */

public class CountrySearchPresenter extends PaginatedPresenter<CountrySelectionView> implements CountryPickerView {
    public List<CountryModel> countries;
    public Pattern alphanumericPattern = Pattern.compile("[a-zA-Z0-9]+");
    public String searchKeyword;
    public CountryModel selectedCountry;
    /**
     * Sent as the page argument of getAppConfigs for the initial LOAD request.
     */
    public String configKey = "configs";
    /**
     * Field initializers run after super(CRV) returns, so this keeps the view value held at
     * construction and does not follow later changes to view.
     */
    public final CountrySelectionView RegisterNavigator = view;

    public CountrySearchPresenter(CountrySelectionView CRV) {
        super(CRV);
    }


    private void loadConfigs() {
        requestCountries(configKey, LoadingMode.LOAD);
    }

    private void onConfigLoaded(LoadingMode loadingMode, BaseResponse response) throws Exception {
        // A response without data or without countries returns here, before loading is hidden and
        // before pagination is updated.
        if (response.getData() == null || ((AppConfigModel) response.getData()).getCountries() == null) return;
        if (RegisterNavigator != null) {
            ((CountrySelectionView) RegisterNavigator).hideLoading();
        }

        if (((AppConfigModel) response.getData()).getCountries().size() > 0) {
            RegisterNavigator.hideLoading();
            // An empty list skips this switch, so countries stays unchanged, but pagination is
            // still updated below.
            switch (loadingMode) {
                case LOAD:
                    countries = ((AppConfigModel) response.getData()).getCountries();
                    ((CountrySelectionView) RegisterNavigator).showCountries(countries);
                    // Applies the remembered choice to the freshly loaded list so the view learns
                    // its position in it.
                    selectCountry(selectedCountry);
                    break;

                case LOAD_MORE:
                    countries = ((AppConfigModel) response.getData()).getCountries();
                    ((CountrySelectionView) RegisterNavigator).showFilteredCountries(countries);
                    resetLoading();
                    break;
            }
        }

        pagination = response.getPagination();

    }

    private void onConfigError(LoadingMode loadingMode, Throwable throwable) throws Exception {
        if (RegisterNavigator != null) {
            ((CountrySelectionView) RegisterNavigator).hideLoading();
        }

        if (loadingMode == LoadingMode.LOAD_MORE)
            resetLoading();

        throwable.printStackTrace();
    }

    @Override
    public void requestPage(String page) {
        super.requestPage(page);
        requestCountries(page, LoadingMode.LOAD_MORE);
    }

    /**
     * LOAD shows the loading indicator first; both modes share the same callbacks, which branch on
     * loadingMode.
     */
    public final void requestCountries(String page, LoadingMode loadingMode) {
        if (loadingMode == LoadingMode.LOAD && RegisterNavigator != null)
            ((CountrySelectionView) RegisterNavigator).showLoading();

        subscribeApi(ApiManager.getService(AuthService.class).getAppConfigs(page),
                response -> onConfigLoaded(loadingMode, response), throwable -> onConfigError(loadingMode, throwable));
    }

    public final void selectCountry(CountryModel country) {
        // Nothing is reported when there is no choice or no loaded list.
        if (country == null || countries == null || countries.size() == 0) return;

        int selectedPosition = 0;
        // Codes are compared case-insensitively and the loop stops at the first hit; for codes AA,
        // BB, CC and a chosen bb, onCountrySelected gets the BB entry with position 1. With no
        // match nothing is reported.
        for (CountryModel countryInfo : countries) {
            if (country.getCountryCode()
                    .toLowerCase(Locale.getDefault())
                    .equalsIgnoreCase(countryInfo.getCountryCode().toLowerCase(Locale.getDefault()))) {
                RegisterNavigator.onCountrySelected(countryInfo, selectedPosition);
                break;
            }
            selectedPosition++;
        }
    }

    @Override
    public void showCountryPicker() {
        Handler handler = new Handler();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; loadConfigs then runs on that thread after 500 ms.
        handler.postDelayed(() -> loadConfigs(), 500);

    }

    @Override
    public void onCountrySearch(String query) {
        if (TextUtils.isEmpty(query) || query.length() == 0)
            return;

        if (countries == null || countries.size() == 0)
            return;

        searchKeyword = query;
        // Whitespace is removed and case is folded; '+' is then removed only when a letter or
        // digit remains, so ' +A b' becomes 'ab', while '+' alone stays '+' and matches codes
        // containing a plus sign.
        searchKeyword = searchKeyword.replaceAll("\\s", "").toLowerCase(Locale.getDefault());
        Matcher matcher = alphanumericPattern.matcher(searchKeyword);
        if (matcher.find(0))
            searchKeyword = searchKeyword.replaceAll("\\+", "");

        List<CountryModel> foundCountries = new ArrayList<>();
        // Keeps a country whose code or name, lowercased with whitespace removed, contains the
        // keyword; the matches replace the displayed list through showCountries, while countries
        // itself is left untouched.
        for (int idx = 0; idx < countries.size(); idx++) {
            CountryModel countryModel = countries.get(idx);
            if (countryModel.getCountryCode().toLowerCase(Locale.getDefault())
                    .replaceAll("\\s", "").contains(searchKeyword) ||
                    countryModel.getName().toLowerCase(Locale.getDefault())
                            .replaceAll("\\s", "").contains(searchKeyword)) {
                foundCountries.add(countryModel);
            }
        }
        ((CountrySelectionView) RegisterNavigator).showCountries(foundCountries);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (RegisterNavigator == null) return;
    }

    @Override
    public void onCountrySelected(CountryModel country) {
        if (country == null) return;
        selectedCountry = country;
        // Storing the choice first lets onConfigLoaded select it again once the delayed reload
        // finishes.
        showCountryPicker();
    }
}
