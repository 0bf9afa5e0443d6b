/*
 * Supplies a view with a list of cities, taken from the city list stored in preferences or, when
 * that list is null or empty, fetched from the app config endpoint. loadCities reads the
 * preferences first and hands off to loadAppConfig only when nothing is stored. The subscription
 * from loadAppConfig is kept through addSubscription, and its success and error callbacks touch
 * the view only when it is non-null. Both paths run the administration entries through
 * toCityModels, so the view gets the same list shape either way.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.model.AdministrationModel;
import lozi.loship_driver.model.AppConfigModel;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.ship.model.CityModel;
import lozi.ship.model.DistrictModel;
import lozi.ship.model.defination.CityType;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class AdministrationPresenter extends BasePresenter2<AdministrationView> implements AdministrationContract {
    /**
     * Preferences are resolved on first use through PreferencesFactory, which calls
     * LoshipPreferences.requireInstance, so building the presenter does not touch them.
     */
    public final Lazy preferences$delegate = LazyKt.lazy(PreferencesFactory.INSTANCE);

    public AdministrationPresenter(AdministrationView view) {
        super(view);
    }

    @Override
    public void loadCities() {
        List<AdministrationModel> cityModels = getPreferences().getCityList();
        // A null list and an empty list both count as nothing stored, so an empty stored list is
        // never shown and triggers the remote fetch instead.
        boolean isNotLoggedIn = cityModels == null || cityModels.isEmpty();
        if (isNotLoggedIn) {
            loadAppConfig();
            return;
        }
        // When the view is null the cities are dropped without any error.
        AdministrationView view = this.view;
        if (view != null) {
            view.showCities(toCityModels(cityModels));
        }
    }

    @SuppressWarnings("ConstantConditions, CheckReturnValue")
    public final void loadAppConfig() {
        CityApi service = ApiClient.createService(CityApi.class);
        // Threading comes from SchedulerProvider2.applySchedulers, and the resulting subscription
        // is handed to the base presenter through addSubscription.
        addSubscription(service.getAppConfig().compose(SchedulerProvider2.applySchedulers()).subscribe(new Consumer<BaseResponse<AppConfigModel>>() {
            @Override
            public final void accept(BaseResponse<AppConfigModel> response) {
                // A response with no data or no administration list shows nothing and reports no
                // error.
                if (response.getData() != null && response.getData().getAdministrationModels() != null) {
                    final AdministrationView view = AdministrationPresenter.this.view;
                    if (view != null) {
                        List<AdministrationModel> adminModels = response.getData().getAdministrationModels();
                        view.showCities(toCityModels(adminModels));
                    }
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                // The message passed to showError can be null, because Throwable.getMessage may
                // return null.
                throwable.printStackTrace();
                AdministrationView view = AdministrationPresenter.this.view;
                if (view != null) {
                    view.showError(throwable.getMessage());
                }

            }
        }));
    }

    public final LoshipPreferences getPreferences(){
        Lazy lazy = this.preferences$delegate;
        LoshipPreferences mPreferences = (LoshipPreferences) lazy.getValue();
        return mPreferences;
    }

    public final List<CityModel> toCityModels(List<? extends AdministrationModel> administrationModels) {
        // Capacity is the input size, or 10 when the input is not a Collection, and the output
        // keeps the input order.
        ArrayList<CityModel> cityModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(administrationModels, 10));
        for (AdministrationModel adminModel : administrationModels) {
            CityModel city;
            // Any type other than CityType.CITY takes the district branch, so getDistrict and its
            // getCity must be non-null there. For example, a district named Old Town under a city
            // with id 5 yields id 5, that city's slug, and the name Old Town.
            if (adminModel.getType() == CityType.CITY) {
                city = adminModel.getCity();
            } else {
                // Districts are shown as cities carrying the parent city's id and slug.
                city = new CityModel();
                DistrictModel districtForId = adminModel.getDistrict();
                CityModel cityForId = districtForId.getCity();
                city.setId(cityForId.getId());
                DistrictModel districtForSlug = adminModel.getDistrict();
                CityModel citySlug = districtForSlug.getCity();
                city.setSlug(citySlug.getSlug());
                DistrictModel districtForName = adminModel.getDistrict();
                city.setName(districtForName.getDisplayName());
            }
            cityModels.add(city);
        }
        return cityModels;
    }
}
