/*
 * Holds app configuration: the SMS resend wait in seconds, the list of supported countries and the
 * Android build-number data, exposed through getters, with a setter only for the wait.
 */
package lozi.ship.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lozi.core.model.BaseModel;
import lozi.ship.model.app_config.AppBuildNumberAndroidModel;
import lozi.ship.model.phone.CountryModel;

public class AppConfigModel extends BaseModel {
    private int smsResendWaitingSeconds;

    @SerializedName("countries")
    @Expose
    private List<CountryModel> countries;

    private AppBuildNumberAndroidModel appBuildNumberAndroid;

    public int getSmsResendWaitingSeconds() {
        return smsResendWaitingSeconds;
    }

    public AppBuildNumberAndroidModel getAppBuildNumberAndroid() {
        return appBuildNumberAndroid;
    }

    public List<CountryModel> getCountries() {
        return countries;
    }

    public void setSmsResendWaitingSeconds(int smsResendWaitingSeconds) {
        this.smsResendWaitingSeconds = smsResendWaitingSeconds;
    }
}
