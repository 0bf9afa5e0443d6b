package unnamed;

import lozi.ship.model.phone.CountryModel;

/**
 * Presenter of the phone number step: loads the config, keeps the chosen country and asks the
 * server to send a code to the number.
 */
public interface PhoneContract extends LifecycleCallbacks {
    void loadConfig();

    void selectCountry();

    void close();

    void setCountry(CountryModel country);

    void verifyPhone(String phoneNumber, String appHash);
}
