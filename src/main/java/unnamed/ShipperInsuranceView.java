package unnamed;

import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.insurances.InsurancePackages;

/**
 * View for shipper insurance: a loading toggle, messages, the shipper and the insurance packages.
 */
public interface ShipperInsuranceView extends BaseView2 {
    void showLoading(boolean show);

    void showMessage(String message);

    void showShipper(ShipperModel shipper);

    void showInsurancePackages(InsurancePackages insurancePackages);
}
