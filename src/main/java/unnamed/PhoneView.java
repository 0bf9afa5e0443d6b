package unnamed;

import lozi.ship.model.phone.CountryModel;

/**
 * Phone number step (PhoneInputFragment): country, country list, sending state and the hand-off to
 * code verification once a code was sent.
 */
public interface PhoneView {
    void showCountry(CountryModel model);

    void openCountryList(CountryModel model);

    void showError();

    void showLoading();

    void hideLoading();

    void openOtpVerification(String phone, String countryCode);
}
