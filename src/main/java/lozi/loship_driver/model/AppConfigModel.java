/*
 * App-wide configuration: the list of shipping administrations, the location-update settings, a
 * daily cap on order returns, a time limit for opening shipper ratings, and the wallet level below
 * which a deposit warning shows.
 */
package lozi.loship_driver.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfigModel extends BaseModel {
    @Expose
    @SerializedName("shippingAdministrations")
    private List<AdministrationModel> administrationModels;
    /**
     * This and the next two fields have getters but no setters, so only deserialization or
     * reflection fills them.
     */
    private LocationUpdateConfig locationUpdate;
    private int maxOrderReturnTimesPerDay;
    private int maxTimeOpenShipperRatingSeconds;
    private double maximumWalletValueToShowDepositWarning;

    public List<AdministrationModel> getAdministrationModels() {
        return administrationModels;
    }

    public LocationUpdateConfig getLocationUpdate() {
        return locationUpdate;
    }

    public int getMaxOrderReturnTimesPerDay() {
        return maxOrderReturnTimesPerDay;
    }

    public int getMaxTimeOpenShipperRatingSeconds() {
        return maxTimeOpenShipperRatingSeconds;
    }

    public double getMaximumWalletValueToShowDepositWarning() {
        return maximumWalletValueToShowDepositWarning;
    }

    public void setAdministrationModels(List<AdministrationModel> administrationModels) {
        this.administrationModels = administrationModels;
    }

    public void setMaximumWalletValueToShowDepositWarning(double maximumWalletValueToShowDepositWarning) {
        this.maximumWalletValueToShowDepositWarning = maximumWalletValueToShowDepositWarning;
    }
}
