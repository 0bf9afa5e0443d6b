/*
 * Drives the code step of register and reset-password. setRegisterParam must come first, since
 * sendCode and verifyCode return silently without it; the verify type defaults to Register.
 * sendCode requests a register code or a reset code depending on the type. verifyCode checks the
 * entered code, stores the returned session token in AppSessionManager and hands it to the view.
 * Each request hides its loading indicator on success and on failure.
 */
package unnamed;

import android.text.TextUtils;

import lozi.ship.model.request.PhoneParam;
import lozi.ship.model.request.RegisterParam;
import lozi.ship.model.request.VerifyPhoneParam;

import retrofit2.HttpException;

/**
 * Code check of the register and reset-password flows: a register asks for a register code, any
 * other type for a plain one; a right code is traded for the session token of the next step.
 */
public class VerifyCodePresenterImpl extends BasePresenter3<VerifyCodeView> implements VerifyCodePresenter {
    public static final String REGISTER_OTP_URL = "https://auth.example/v1.2/auth/register/phone/otp";
    public static final String OTP_URL = "https://auth.example/v1.2/auth/reset-password/otp";
    public static final String VERIFY_URL = "https://auth.example/v1.2/auth/verify-phone";
    public static final int MIN_CODE_LENGTH = 4;

    /**
     * setVerifyType ignores null, so this field is never null.
     */
    public AuthType verifyType = AuthType.Register;
    public RegisterParam registerParam;

    public VerifyCodePresenterImpl(VerifyCodeView view) {
        super(view);
    }

    @Override
    public void setVerifyType(AuthType verifyType) {
        if (verifyType != null) {
            this.verifyType = verifyType;
        }
    }

    @Override
    public void setRegisterParam(RegisterParam registerParam) {
        this.registerParam = registerParam;
    }

    @Override
    public void sendCode(String appHash) {
        // Without a phone number nothing is sent and the view is not told, so no loading indicator
        // is left showing.
        if (registerParam == null || TextUtils.isEmpty(registerParam.getPhoneNumber())) {
            return;
        }
        AuthService service = ApiManager.createService(AuthService.class);
        view.showLoading();
        if (verifyType == AuthType.Register) {
            // Register requests send the whole RegisterParam, so the app hash is written into it;
            // other types send only country code, phone number and hash.
            registerParam.setAppHash(appHash);
            subscribeApi(service.requestRegisterOtp(REGISTER_OTP_URL, registerParam), body -> onCodeSent(), this::onSendError);
        } else {
            PhoneParam param = new PhoneParam(registerParam.getCountryCode(), registerParam.getPhoneNumber(), appHash);
            subscribeApi(service.requestOtp(OTP_URL, param), body -> onCodeSent(), this::onSendError);
        }
    }

    private void onCodeSent() {
        view.hideLoading();
        view.onCodeSent();
    }

    private void onSendError(Throwable throwable) {
        view.hideLoading();
        view.showRequestFailed();
    }

    @Override
    public void verifyCode(String code, String appHash) {
        if (registerParam == null) {
            return;
        }
        // Codes shorter than MIN_CODE_LENGTH are rejected locally: "123" shows the code error
        // without a request.
        if (TextUtils.isEmpty(code) || code.length() < MIN_CODE_LENGTH) {
            view.showCodeError();
            return;
        }
        view.showLoading();
        VerifyPhoneParam param = new VerifyPhoneParam(registerParam.getPhoneNumber(), registerParam.getCountryCode(), code, appHash);
        subscribeApi(ApiManager.createService(AuthService.class).verifyPhone(VERIFY_URL, param), response -> {
            view.hideLoading();
            // A success reply without data or token counts as failed, so the view never receives
            // an empty token.
            String token = response.getData() == null ? null : response.getData().getSessionToken();
            if (TextUtils.isEmpty(token)) {
                view.showRequestFailed();
                return;
            }
            AppSessionManager.getInstance().setSessionToken(token);
            view.onCodeVerified(token);
        }, throwable -> {
            view.hideLoading();
            // HTTP 400 is taken as a wrong code; other HTTP statuses and network errors show the
            // generic failure.
            if (throwable instanceof HttpException && ((HttpException) throwable).code() == 400) {
                view.showCodeError();
            } else {
                view.showRequestFailed();
            }
        });
    }
}
