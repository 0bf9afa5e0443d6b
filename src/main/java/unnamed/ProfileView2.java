package unnamed;

import lozi.loship_driver.model.MyLocationModel;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.covid.CovidVaccineModel;

/**
 * The Profile tab (ProfileFragment), as its presenter drives it.
 */
public interface ProfileView2 extends BaseView3 {
    void bindProfile(ShipperModel shipper);

    /**
     * A verified phone opens the change-phone screen; an unverified one opens PhoneChangeDialog
     * with the current number.
     */
    void bindChangePhoneClick(boolean isPhoneVerified, String phone);

    void showUpdateInfo();

    void showLocationUpdate(MyLocationModel myLocationModel);

    /**
     * The referral promotion the driver can share; it also reveals the share button.
     */
    void showLocationText(String text);

    void bindCovidVaccine(CovidVaccineModel covid);

    void showEmptyCovid();

    /**
     * The unseen notification count on the action bar's bell.
     */
    void showNotificationCount(int count);

    void openIntroduction();
}
