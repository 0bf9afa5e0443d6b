/*
 * Drives phone registration. It loads the app config to learn the SMS resend wait, stores the
 * phone, country and referral code given to setRegisterInfo, sends the verification code to the
 * register endpoint, and routes the returned account status to the view. Each request goes through
 * subscribeApi with a success and an error callback, and these update the view and
 * AppSessionManager. setRegisterInfo must run before submitVerificationCode or resendCode, which
 * both return silently while country is null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

import lozi.core.model.CountryCode;
import lozi.core.model.LoginResponse;
import lozi.core.model.ProfileModel;
import lozi.ship.model.AppConfigModel;
import lozi.ship.model.defination.LanguageType;
import lozi.ship.model.phone.CountryModel;
import lozi.ship.model.request.LoginParam;
import lozi.ship.model.request.PhoneParam;
import lozi.ship.model.response.BaseResponse;

import retrofit2.HttpException;

public class PhoneRegisterPresenter extends BasePresenter3<PhoneRegisterView> implements RegisterPresenterContract {
    public String phoneNumber;
    public CountryModel country;
    /**
     * Stays an empty string until setRegisterInfo replaces it, so a submit without a referral code
     * sends "".
     */
    public String referralCode = "";

    public PhoneRegisterPresenter(PhoneRegisterView view) {
        super(view);
    }

    @Override
    public void loadAppConfig() {
        view.showConfigLoading();
        subscribeApi(ApiManager.createService(AuthService.class).getAppConfig("https://config.example/v4/configs"), response -> onConfigLoaded(response), e -> onConfigError(e));
    }

    private void onConfigLoaded(BaseResponse response) throws Exception {
        // A response without data leaves the config loading indicator on and the resend wait
        // unchanged.
        if (response.getData() == null) return;
        if (view != null) {
            view.hideConfigLoading();
        }
        // The response data is cast to AppConfigModel, and only its SMS resend wait is kept.
        AppSessionManager.getInstance().setSmsResendWaitingSeconds(((AppConfigModel) response.getData()).getSmsResendWaitingSeconds());
    }

    private void onConfigError(Throwable throwable) throws Exception {
        if (view != null) {
            view.hideConfigLoading();
        }
        throwable.printStackTrace();
    }

    private void onRegisterSuccess(String verifyCode, Object result) throws Exception {
        view.hideLoading();
        view.setInputEnabled(true);
        LoginResponse response = (LoginResponse) result;
        String token = response.getAccessToken();
        ProfileModel user = response.getData();
        // The old token is cleared first. handleLoginStatus sets a new one only for Active
        // accounts with a non-empty token and for InActive accounts.
        ApiManager.clearAccessToken();
        handleLoginStatus(phoneNumber, verifyCode, token, user);
    }

    private void onRegisterError(Throwable throwable) throws Exception {
        view.hideLoading();
        view.setInputEnabled(true);
        // Only HTTP errors reach the view's failure paths. Status 400 shows the wrong-code error,
        // 403 shows the forbidden error, and any other code only calls onRegisterFailed. Errors
        // that are not HTTP errors just re-enable input.
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            view.onRegisterFailed();
            if (exception.code() == 400) {
                view.showWrongCodeError();
            } else if (exception.code() == 403) {
                view.showForbiddenError();
            }
        }
    }

    /**
     * Picks the API language from the device locale. "vi" in any case gives VI, any other
     * non-empty language such as "fr" gives EN, and an empty language keeps VI.
     */
    public final void setAppLanguage() {
        String language = LanguageType.VI.getValue();
        if (!TextUtils.isEmpty(Locale.getDefault().getLanguage())) {
            language = Locale.getDefault().getLanguage().equalsIgnoreCase(LanguageType.VI.getValue()) ? LanguageType.VI.getValue() : LanguageType.EN.getValue();
        }
        ApiManager.setLanguage(language);
    }

    @Override
    public void setRegisterInfo(String phone, CountryModel country, String referralCode) {
        phoneNumber = phone;
        this.country = country;
        this.referralCode = referralCode;
    }

    @Override
    public void submitVerificationCode(String verifyCode) {
        if (country == null) return;
        String phone = StringUtils.normalize(phoneNumber);
        // Codes shorter than six characters are rejected before any request. For example, "12345"
        // shows the invalid-code message and re-enables input.
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() < 6) {
            view.showInvalidCode();
            view.setInputEnabled(true);
            return;
        }
        // The country code is saved in the session and then read back for LoginParam, so the
        // request and the session hold the same code.
        AppSessionManager.getInstance().setCountryCode(new CountryCode(country.getCountryCode()));
        view.showLoading();
        LoginParam loginParam = new LoginParam(AppSessionManager.getInstance().getCountryCode().getCountryCode(), phone, verifyCode, referralCode);
        AuthService authService = ApiManager.createService(AuthService.class);
        // The language is set before the register request is created and subscribed.
        setAppLanguage();
        subscribeApi(authService.login("https://auth.example/v1.2/auth/register/phone", loginParam),
                result -> onRegisterSuccess(verifyCode, result),
                e -> onRegisterError(e));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        view.setInputEnabled(false);
    }

    public final void handleLoginStatus(String phone, String verifyCode, String token, ProfileModel user) {
        // An Active account with an empty token saves nothing and reports the missing token. An
        // InActive account saves the token even if it is empty and goes to profile update with an
        // empty last argument. Any other status is shown as unavailable.
        switch (user.getStatus()) {
            case Active:
                if (TextUtils.isEmpty(token)) {
                    view.onMissingAccessToken();
                } else {
                    ApiManager.setAccessToken(token);
                    AppSessionManager.getInstance().saveAccessToken(token);
                    AppSessionManager.getInstance().saveProfile(user);
                    view.onLoginSuccess();
                }
                break;
            case InActive:
                ApiManager.setAccessToken(token);
                AppSessionManager.getInstance().saveAccessToken(token);
                AppSessionManager.getInstance().saveProfile(user);
                view.navigateToUpdateProfile(phone, verifyCode, user.getProfile().getCountryCode(), user.getId(), "");
                break;
            default:
                view.showAccountUnavailable();
                break;
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        view.showMessage(StringUtils.normalize(errorMessage));
    }

    /**
     * Sends the code again to the number set by setRegisterInfo.
     */
    @Override
    public void resendCode(String appHash) {
        // A resend with no country or an empty phone number is skipped without telling the view.
        // The phone number is normalized just as it is on submit.
        if (country == null || TextUtils.isEmpty(phoneNumber)) return;
        PhoneParam param = new PhoneParam(StringUtils.normalize(phoneNumber), country.getCountryCode());
        param.setAppHash(appHash);
        subscribeApi(ApiManager.createService(AuthService.class).resendOtp("https://users.service.example/v1.2/users/me/verify-phone-number", param),
                body -> view.onCodeSent(),
                e -> view.onCodeSendFailed());
    }
}
