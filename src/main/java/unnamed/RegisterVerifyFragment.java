package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import lozi.ship.model.request.RegisterParam;
import lozi.ship.model.request.ResetPasswordParam;

/**
 * RegisterVerifyFragment
 */

public class RegisterVerifyFragment extends RegisterBasePresenter {
    @Override
    public VerifyCodePresenter createPresenter() {
        return new AddMoneyPresenter2(this);
    }

    @Override
    public void D8(Bundle savedInstanceState) {
        // verifyType is handed to the presenter only after the base setup has run.
        super.D8(savedInstanceState);
        verifyPresenter.setVerifyType(verifyType);
    }

    /**
     * Country code "84" uses formatPhoneWithCountryCode. Other codes become "+" plus code "."
     * number, and no code gives a leading "0". A missing phone fills "%s" with "". Values come
     * from registerParam, not param.
     */
    @Override
    public String getPhoneHintText(RegisterParam param) {
        String phoneFormat = "";
        if (registerParam != null && registerParam.getPhoneNumber() != null && !TextUtils.isEmpty(registerParam.getPhoneNumber())) {
            if (registerParam.getCountryCode() != null && !TextUtils.isEmpty(registerParam.getCountryCode())) {
                if (registerParam.getCountryCode().equalsIgnoreCase("84")) {
                    return getString(StringIds.verifyPhoneHint).replace("%s", DimenUtils.formatPhoneWithCountryCode(registerParam.getCountryCode(), registerParam.getPhoneNumber()));
                } else {
                    return getString(StringIds.verifyPhoneHint).replace("%s", "+" + DimenUtils.formatPhoneNumber(registerParam.getCountryCode() + "." + registerParam.getPhoneNumber()));
                }
            } else
                phoneFormat = getString(StringIds.verifyPhoneHint).replace("%s", DimenUtils.formatPhoneNumber("0" + registerParam.getPhoneNumber()));
        } else phoneFormat = getString(StringIds.verifyPhoneHint).replace("%s", "");
        return phoneFormat;
    }

    /**
     * Also sets the toolbar title. With "84" or no code, the number is shown as "0" plus the
     * number, e.g. "912345678" becomes formatPhoneNumber("0912345678"). Other codes get "+" with
     * the code and number joined without a dot.
     */
    @Override
    public String getPhoneErrorMessage(RegisterParam param) {
        toolbar.setTitle(Z7().getString(StringIds.verifyTitle));
        if (param != null && param.getPhoneNumber() != null && !TextUtils.isEmpty(param.getPhoneNumber())) {
            if (param.getCountryCode() != null && !TextUtils.isEmpty(param.getCountryCode())) {
                if (param.getCountryCode().equalsIgnoreCase("84")) {
                    return getString(StringIds.verifyPhoneDescription).replace("%s", DimenUtils.formatPhoneNumber("0" + param.getPhoneNumber()));
                } else {
                    return getString(StringIds.verifyPhoneDescription).replace("%s", "+" + DimenUtils.formatPhoneNumber(param.getCountryCode() + param.getPhoneNumber()));
                }
            } else
                return getString(StringIds.verifyPhoneDescription).replace("%s", DimenUtils.formatPhoneNumber("0" + param.getPhoneNumber()));
        } else
            return getString(StringIds.verifyPhoneMissing);
    }

    /**
     * Same branches as getPhoneHintText, filled into the OTP message.
     */
    @Override
    public String getOtpMessage(RegisterParam param) {
        String otpMessage = "";
        if (registerParam != null && registerParam.getPhoneNumber() != null && !TextUtils.isEmpty(registerParam.getPhoneNumber())) {
            if (registerParam.getCountryCode() != null && !TextUtils.isEmpty(registerParam.getCountryCode())) {
                if (registerParam.getCountryCode().equalsIgnoreCase("84")) {
                    return getString(StringIds.verifyOtpMessage).replace("%s", DimenUtils.formatPhoneWithCountryCode(registerParam.getCountryCode(), registerParam.getPhoneNumber()));
                } else {
                    return getString(StringIds.verifyOtpMessage).replace("%s", "+" + DimenUtils.formatPhoneNumber(registerParam.getCountryCode() + "." + registerParam.getPhoneNumber()));
                }
            } else
                otpMessage = getString(StringIds.verifyOtpMessage).replace("%s", DimenUtils.formatPhoneNumber("0" + registerParam.getPhoneNumber()));
        } else otpMessage = getString(StringIds.verifyOtpMessage).replace("%s", "");
        return otpMessage;
    }

    /**
     * Only the phone number and token are passed to the reset-password screen.
     */
    @Override
    public void navigateToResetPassword(RegisterParam param, String token, String updatePhone) {
        ResetPasswordParam resetPassParam = new ResetPasswordParam(param.getPhoneNumber());
        resetPassParam.setToken(token);
        AuthNavigatorHolder.openResetPassword(resetPassParam);
    }
}
