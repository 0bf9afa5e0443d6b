/*
 * Fetches the shipper profile, then the served areas, filters them into the districts list and
 * shows it. Selection flips isSelected on the objects in that list and tells the view the old and
 * new positions, so it can redraw both rows. confirm posts the checked district. Before a load
 * succeeds the list is empty, so selectDistrict and confirm do nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import lozi.loship_driver.model.AdministrationModel;
import lozi.loship_driver.model.DistrictModel;
import lozi.loship_driver.model.ShipperModel;

/**
 * Lists the districts of the shipper's city from the served areas (the stored list, or the app
 * config when none is stored) and keeps one of them checked.
 */
public final class DistrictPresenterImpl extends BasePresenter2<DistrictView> implements DistrictPresenter {
    public final List<DistrictModel> districts = new ArrayList<>();

    public DistrictPresenterImpl(DistrictView view) {
        super(view);
    }

    @Override
    public void loadDistricts() {
        view.showLoading();
        // flatMap asks for the areas only after the profile arrives, because districtsOf needs the
        // shipper's city and district.
        subscribeApi(ProfileUseCase.Companion.getInstance().getShipperProfile().flatMap(shipper ->
                administrations().map(areas -> districtsOf(areas, shipper))), list -> {
            view.hideLoading();
            districts.clear();
            districts.addAll(list);
            view.showDistricts(districts);
            // The confirm button is set up only when the shipper's current district is in the
            // list.
            if (checkedIndex() != -1) {
                view.setupConfirmButton();
            }
        }, throwable -> {
            throwable.printStackTrace();
            view.hideLoading();
            view.showError(throwable.getMessage());
        });
    }

    public Observable<List<AdministrationModel>> administrations() {
        // A non-empty stored list is used as is; otherwise the app config is fetched, and missing
        // data becomes an empty list rather than an error.
        List<AdministrationModel> stored = LoshipPreferences.requireInstance().getCityList();
        if (stored != null && !stored.isEmpty()) {
            return Observable.just(stored);
        }
        return ApiClient.createService(CityApi.class).getAppConfig().map(response -> {
            List<AdministrationModel> areas = response.getData() != null ? response.getData().getAdministrationModels() : null;
            return areas != null ? areas : new ArrayList<AdministrationModel>();
        });
    }

    /**
     * The served districts whose city is the shipper's, the shipper's district checked.
     */
    public static List<DistrictModel> districtsOf(List<AdministrationModel> areas, ShipperModel shipper) {
        List<DistrictModel> result = new ArrayList<>();
        // The id of the district object is preferred, and the plain district id is used when that
        // object is null.
        int currentId = shipper.getDistrict() != null ? shipper.getDistrict().getId() : shipper.getDistrictId();
        for (AdministrationModel area : areas) {
            lozi.ship.model.DistrictModel district = area.getDistrict();
            // Areas with no district or no city, or from another city, are skipped.
            if (district == null || district.getCity() == null || district.getCity().getId() != shipper.getCityId()) {
                continue;
            }
            String name = district.getDisplayName() != null ? district.getDisplayName() : district.getName();
            // The name falls back from the display name to the name to "", and the row is checked
            // when its id equals the shipper's.
            result.add(new DistrictModel(district.getId(), name == null ? "" : name, district.getId() == currentId));
        }
        return result;
    }

    public int checkedIndex() {
        for (int i = 0; i < districts.size(); i++) {
            if (districts.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void selectDistrict(DistrictModel district) {
        int position = districts.indexOf(district);
        // A district not found in the list is ignored.
        if (position == -1) {
            return;
        }
        int previous = checkedIndex();
        // Tapping the checked row unchecks it, and the view gets that same row as both the old and
        // the new one.
        if (previous == position) {
            district.setSelected(false);
            view.onSelectionChanged(district, position, district, position);
            return;
        }
        district.setSelected(true);
        // With nothing checked before, old and new are the same row; otherwise the previous row is
        // unchecked, so only the new one of the two stays checked.
        if (previous == -1) {
            view.onSelectionChanged(district, position, district, position);
        } else {
            DistrictModel unchecked = districts.get(previous);
            unchecked.setSelected(false);
            view.onSelectionChanged(unchecked, previous, district, position);
        }
    }

    @Override
    public void confirm() {
        int index = checkedIndex();
        if (index != -1) {
            // Only a checked district is posted; with none checked, confirm has no effect.
            ProfileUseCase.Companion.getInstance().postDistrict(districts.get(index));
        }
    }
}
