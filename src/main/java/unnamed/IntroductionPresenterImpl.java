package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import lozi.core.model.LoginResponse;
import lozi.core.model.ProfileModel;
import lozi.core.model.definition.ProfileStatus;
import lozi.ship.model.phone.CountryModel;
import lozi.ship.model.request.PhoneParam;

import retrofit2.HttpException;

/**
 * Phone entry: checks the typed number, asks the server to text it a one-time code, and opens the
 * code step as a login (active account) or as a registration (no account yet, or one that is not
 * active). The server's answer carries the account of the number, if any.
 */
public class IntroductionPresenterImpl extends BasePresenter<IntroductionView> implements IntroductionPresenter {
    public static final String CONFIG_URL = "https://config.service.example/v4/configs";
    public static final String LOGIN_PHONE_URL = "https://auth.example/v1.2/auth/login/phone";

    public CountryModel country;
    public boolean requesting;

    public IntroductionPresenterImpl(IntroductionView view) {
        super(view);
    }

    @Override
    public void setCountry(CountryModel country) {
        if (country != null) {
            this.country = country;
        }
    }

    /**
     * Only the SMS resend wait is taken from the config.
     */
    @Override
    public void loadData() {
        subscribeApi(ApiManager.createService(AuthService.class).getAppConfig(CONFIG_URL), response -> {
            if (response.getData() != null) {
                AppSessionManager.getInstance().setSmsResendWaitingSeconds(response.getData().getSmsResendWaitingSeconds());
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Ignored while a request is pending. The number goes out as digits only; an empty countryCode
     * falls back to the country set on the presenter.
     */
    @Override
    public void loginWithPhone(String phone, String countryCode, String pass) {
        if (requesting) {
            return;
        }
        String number = DimenUtils.normalizePhone(phone);
        if (!isValidPhone(number)) {
            view.showInvalidPhoneError();
            return;
        }
        String code = countryCode;
        if (TextUtils.isEmpty(code) && country != null) {
            code = country.getCountryCode();
        }
        String appHash = getAppHash();
        requesting = true;
        view.showLoading();
        subscribeApi(ApiManager.createService(AuthService.class).loginWithPhone(LOGIN_PHONE_URL, new PhoneParam(code, number, appHash)),
                response -> onCodeSent(number, pass, appHash, response),
                this::onLoginError);
    }

    /**
     * Same rule as PhoneSupportEditText: more than 8 digits once the leading zeros are dropped.
     */
    public static boolean isValidPhone(String digits) {
        if (TextUtils.isEmpty(digits)) {
            return false;
        }
        int zeros = 0;
        while (zeros < digits.length() && digits.charAt(zeros) == '0') {
            zeros++;
        }
        return digits.length() - zeros > 8;
    }

    private void onCodeSent(String number, String pass, String appHash, LoginResponse response) {
        requesting = false;
        view.hideLoading();
        ProfileModel account = response.getData();
        if (account != null && account.getStatus() == ProfileStatus.Active) {
            view.openLoginPhone(number, pass, appHash);
        } else {
            view.openRegisterPhone(number, pass, account == null ? 0 : account.getId(), appHash);
        }
    }

    /**
     * 400 is a number the server rejects; any other HTTP error (a blocked number, too many
     * requests) is shown as the login error. Network failures show nothing.
     */
    private void onLoginError(Throwable throwable) {
        requesting = false;
        view.hideLoading();
        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == 400) {
                view.showInvalidPhoneError();
            } else {
                view.showInvalidPhoneOrPassError();
            }
        } else {
            throwable.printStackTrace();
        }
    }

    public static String getAppHash() {
        Context context = AppResources2.getContext();
        if (context == null) {
            return "";
        }
        List<String> hashes = new AppHashHelper(context).getAppHashes();
        return hashes.isEmpty() ? "" : hashes.get(0);
    }
}
