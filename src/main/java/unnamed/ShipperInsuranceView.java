/*
 * View for shipper insurance: shows the shipper, the insurance packages and messages, and receives
 * onJoinClicked with a show flag.
 */
package unnamed;

import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.insurances.InsurancePackages;

public interface ShipperInsuranceView extends BaseView2 {
    void onJoinClicked(boolean show);

    void showMessage(String message);

    void showShipperInfo(ShipperModel shipper);

    void showInsurances(InsurancePackages insurancePackages);
}
