package unnamed;

import java.util.List;

import lozi.loship_driver.model.DistrictModel;

/**
 * The district picker (DistrictSelectFragment).
 */
public interface DistrictView extends BaseView2 {
    void showDistricts(List<DistrictModel> districts);

    /**
     * One district lost its check and another got it; both rows are drawn again.
     */
    void onSelectionChanged(DistrictModel unchecked, int uncheckedPosition, DistrictModel checked, int checkedPosition);

    /**
     * A district is chosen: the confirm button works.
     */
    void setupConfirmButton();

    void showError(String error);
}
