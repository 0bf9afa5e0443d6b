/*
 * Fragment for the phone verification step of registration. It creates a VerifyCodePresenterImpl
 * bound to itself and passes verifyType to verifyPresenter once the activity is created. The hint,
 * description and OTP texts are built by inserting a formatted phone number into string resources.
 * A password-reset request leaves through AuthNavigatorHolder with the phone number and token.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import lozi.loship_driver.R;
import lozi.ship.model.request.RegisterParam;
import lozi.ship.model.request.ResetPasswordParam;

/**
 * RegisterVerifyFragment
 */

public class RegisterVerifyFragment extends RegisterBasePresenter {
    @Override
    public VerifyCodePresenter createPresenter() {
        return new VerifyCodePresenterImpl(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Forwards verifyType only once super.onActivityCreated has run.
        verifyPresenter.setVerifyType(verifyType);
    }

    @Override
    public String getPhoneHintText(RegisterParam param) {
        String phoneFormat = "";
        // Reads the registerParam field, not the param argument. Code 84 uses
        // formatPhoneWithCountryCode, any other code is shown as + code.number, no code gives 0
        // plus the number, and a missing number leaves the placeholder empty.
        if (registerParam != null && registerParam.getPhoneNumber() != null && !TextUtils.isEmpty(registerParam.getPhoneNumber())) {
            if (registerParam.getCountryCode() != null && !TextUtils.isEmpty(registerParam.getCountryCode())) {
                if (registerParam.getCountryCode().equalsIgnoreCase("84")) {
                    return getString(R.string.verify_phone_hint).replace("%s", DimenUtils.formatPhoneWithCountryCode(registerParam.getCountryCode(), registerParam.getPhoneNumber()));
                } else {
                    return getString(R.string.verify_phone_hint).replace("%s", "+" + DimenUtils.formatPhoneNumber(registerParam.getCountryCode() + "." + registerParam.getPhoneNumber()));
                }
            } else
                phoneFormat = getString(R.string.verify_phone_hint).replace("%s", DimenUtils.formatPhoneNumber("0" + registerParam.getPhoneNumber()));
        } else phoneFormat = getString(R.string.verify_phone_hint).replace("%s", "");
        return phoneFormat;
    }

    @Override
    public String getPhoneErrorMessage(RegisterParam param) {
        // Setting the toolbar title is a side effect of building this text.
        toolbar.setTitle(getResources().getString(R.string.verify_title));
        // Uses the param argument. Code 84 shows 0 plus the number, other codes show + with code
        // and number joined without a separator, no code shows 0 plus the number, and a missing
        // number yields the verify_phone_missing text instead.
        if (param != null && param.getPhoneNumber() != null && !TextUtils.isEmpty(param.getPhoneNumber())) {
            if (param.getCountryCode() != null && !TextUtils.isEmpty(param.getCountryCode())) {
                if (param.getCountryCode().equalsIgnoreCase("84")) {
                    return getString(R.string.verify_phone_description).replace("%s", DimenUtils.formatPhoneNumber("0" + param.getPhoneNumber()));
                } else {
                    return getString(R.string.verify_phone_description).replace("%s", "+" + DimenUtils.formatPhoneNumber(param.getCountryCode() + param.getPhoneNumber()));
                }
            } else
                return getString(R.string.verify_phone_description).replace("%s", DimenUtils.formatPhoneNumber("0" + param.getPhoneNumber()));
        } else
            return getString(R.string.verify_phone_missing);
    }

    @Override
    public String getOtpMessage(RegisterParam param) {
        String otpMessage = "";
        // Same branching as getPhoneHintText, also on the registerParam field, but filling
        // verify_otp_message.
        if (registerParam != null && registerParam.getPhoneNumber() != null && !TextUtils.isEmpty(registerParam.getPhoneNumber())) {
            if (registerParam.getCountryCode() != null && !TextUtils.isEmpty(registerParam.getCountryCode())) {
                if (registerParam.getCountryCode().equalsIgnoreCase("84")) {
                    return getString(R.string.verify_otp_message).replace("%s", DimenUtils.formatPhoneWithCountryCode(registerParam.getCountryCode(), registerParam.getPhoneNumber()));
                } else {
                    return getString(R.string.verify_otp_message).replace("%s", "+" + DimenUtils.formatPhoneNumber(registerParam.getCountryCode() + "." + registerParam.getPhoneNumber()));
                }
            } else
                otpMessage = getString(R.string.verify_otp_message).replace("%s", DimenUtils.formatPhoneNumber("0" + registerParam.getPhoneNumber()));
        } else otpMessage = getString(R.string.verify_otp_message).replace("%s", "");
        return otpMessage;
    }

    @Override
    public void navigateToResetPassword(RegisterParam param, String token, String updatePhone) {
        // Only the phone number and token are carried into the reset request.
        ResetPasswordParam resetPassParam = new ResetPasswordParam(param.getPhoneNumber());
        resetPassParam.setToken(token);
        AuthNavigatorHolder.openResetPassword(resetPassParam);
    }
}
