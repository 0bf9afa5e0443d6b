/*
 * Registration fragment for the Facebook flow. newInstance stores the RegisterParam and a true
 * Facebook flag in the arguments, and the Facebook button finishes with the auth result. Subtitle
 * and error text are always null. getPhoneHint fills the phone hint with the formatted number, or
 * returns the hint unchanged when there is no number.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import lozi.loship_driver.R;
import lozi.ship.model.request.RegisterParam;

public class RegisterFacebookFragment extends BaseRegisterFragment implements RegisterFacebookView {
    public static RegisterFacebookFragment newInstance(RegisterParam registerParam) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("REGISTER_PARAM", registerParam);
        bundle.putBoolean("REGISTER_FACEBOOK_FLAG", true);
        RegisterFacebookFragment fragment = new RegisterFacebookFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFacebookClick() {
        AuthNavigatorHolder.finishWithAuthResult();
    }

    @Override
    public RegisterPresenterContract createPresenter() {
        return new RegisterFacebookPresenter(this);
    }

    @Override
    public String getPhoneHint(RegisterParam registerParam) {
        String hint = getString(R.string.phone_hint);
        // A null param, or a null or empty number, returns the hint string as it is.
        if (registerParam == null || registerParam.getPhoneNumber() == null || TextUtils.isEmpty(registerParam.getPhoneNumber())) {
            return hint;
        }
        if (registerParam.getCountryCode() == null || TextUtils.isEmpty(registerParam.getCountryCode())) {
            // A missing country code and the code "84" both use the national form with a leading
            // zero, so 912345678 is formatted as "0912345678". Any other code gets "+" followed by
            // the formatted code and number. Every literal %s in the hint is replaced.
            return getString(R.string.phone_hint).replace("%s", DimenUtils.formatPhone("0" + registerParam.getPhoneNumber()));
        } else if (registerParam.getCountryCode().equals("84")) {
            return getString(R.string.phone_hint).replace("%s", DimenUtils.formatPhone("0" + registerParam.getPhoneNumber()));
        } else {
            return getString(R.string.phone_hint).replace("%s", "+" + DimenUtils.formatPhone(registerParam.getCountryCode() + registerParam.getPhoneNumber()));
        }
    }

    @Override
    public String getSubtitle(RegisterParam registerParam) {
        return null;
    }

    @Override
    public String getErrorText(RegisterParam registerParam) {
        return null;
    }
}
