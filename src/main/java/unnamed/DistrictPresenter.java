package unnamed;

import lozi.loship_driver.model.DistrictModel;

/**
 * Presenter of the district picker.
 */
public interface DistrictPresenter extends Presenter {
    /**
     * The districts of the shipper's city, the shipper's own one checked.
     */
    void loadDistricts();

    /**
     * Checks this district and unchecks the one checked before; a checked district is unchecked.
     */
    void selectDistrict(DistrictModel district);

    /**
     * Hands the checked district to the profile form.
     */
    void confirm();
}
