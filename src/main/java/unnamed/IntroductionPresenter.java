package unnamed;

import lozi.ship.model.phone.CountryModel;

/**
 * Presenter of the phone entry screen: loads the auth config and starts the login of a number.
 */
public interface IntroductionPresenter extends BaseView {
    void setCountry(CountryModel country);

    void loadData();

    void loginWithPhone(String phone, String countryCode, String pass);
}
