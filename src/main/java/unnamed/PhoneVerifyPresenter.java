/*
 * Handles the phone-entry step: it holds the selected country (84 by default), sends the
 * normalised number with that country code and the app hash to the verify endpoint, and opens OTP
 * verification on success. loadConfig separately copies the SMS resend wait from the remote config
 * into the session. close clears the session only when a session token exists.
 */
package unnamed;

import android.text.TextUtils;

import lozi.core.model.CountryCode;
import lozi.ship.model.AppConfigModel;
import lozi.ship.model.phone.CountryModel;
import lozi.ship.model.request.PhoneParam;

import retrofit2.HttpException;

public class PhoneVerifyPresenter extends BasePresenter3<PhoneView> implements PhoneContract {
    public CountryModel country;

    public PhoneVerifyPresenter(PhoneView view) {
        super(view);
        country = new CountryModel();
        country.setCountryCode("84");
    }

    @Override
    public void loadConfig() {
        subscribeApi(ApiManager.createService(AuthService.class).getAppConfig("https://config.service.example/v4/configs"), response -> {
            // A response without data leaves the stored wait time unchanged. Errors are only
            // printed.
            if (response.getData() == null) {
                return;
            }
            AppConfigModel appConfig = (AppConfigModel) response.getData();
            AppSessionManager.getInstance().setSmsResendWaitingSeconds(appConfig.getSmsResendWaitingSeconds());

        }, throwable -> throwable.printStackTrace());
    }

    @Override
    public void selectCountry() {
        view.openCountryList(country);
    }

    @Override
    public void close() {
        if (!TextUtils.isEmpty(AppSessionManager.getInstance().getSessionToken())) {
            AppSessionManager.getInstance().clearSession();
        }
    }

    @Override
    public void setCountry(CountryModel mCountry) {
        // A null country is ignored, so the previous selection and display stay in place.
        if (mCountry == null) return;
        this.country = mCountry;
        view.showCountry(country);
    }

    @Override
    public void verifyPhone(String phoneNumber, String appHash) {
        if (country == null) return;
        String normalizedPhone = DimenUtils.normalizePhone(phoneNumber);
        // A number that normalises to empty returns before loading is shown, so nothing changes on
        // screen.
        if (TextUtils.isEmpty(normalizedPhone))
            return;
        final AuthService service = ApiManager.createService(AuthService.class);
        PhoneParam params = new PhoneParam(normalizedPhone, country.getCountryCode());
        params.setAppHash(appHash);
        view.showLoading();
        CountryCode countryCode = new CountryCode(country.getCountryCode());
        // The country code is stored in the session before the request, so it is kept even if the
        // request fails.
        AppSessionManager.getInstance().setCountryCode(countryCode);
        subscribeApi(service.resendOtp("https://users.service.example/v1.2/users/me/verify-phone-number", params),
                user -> onPhoneVerified(phoneNumber, user),
                throwable -> handleVerifyError(throwable));
    }

    private void onPhoneVerified(String inputPhone, Object response) throws Exception {
        view.hideLoading();
        // The view gets the number as the user typed it, not the normalised form that was sent.
        view.openOtpVerification(inputPhone, country.getCountryCode());
    }

    private void handleVerifyError(Throwable throwable) throws Exception {
        try {
            // A failure that is not an HttpException throws ClassCastException here; it is printed,
            // then loading is hidden and an error shown. Every HTTP code does the same.
            HttpException httpException = (HttpException) throwable;
            int httpCode = httpException.code();
            switch (httpCode) {
                case 400:
                default:
                    view.hideLoading();
                    view.showError();
                    break;
            }
        } catch (Exception e) {
            throwable.printStackTrace();
            view.hideLoading();
            view.showError();
        }
    }
}
