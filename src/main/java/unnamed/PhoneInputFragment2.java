package unnamed;

import android.os.Bundle;

import lozi.ship.model.phone.CountryModel;
import lozi.ship.model.request.RegisterParam;

/**
 * Code step of the phone login (LoginPhoneActivity with AuthType.Login): the number came from the
 * phone entry screen, which already asked for the code. Opened with a number alone it asks for a
 * code itself.
 */
public class PhoneInputFragment2 extends BaseRegisterFragment {

    public static PhoneInputFragment2 newInstance(String phoneNumber) {
        Bundle args = new Bundle();
        args.putSerializable("REGISTER_PARAM", new RegisterParam(phoneNumber, ""));
        args.putBoolean("SEND_CODE", true);
        PhoneInputFragment2 fragment = new PhoneInputFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * session is the app hash the code SMS was asked with.
     */
    public static PhoneInputFragment2 newInstance(String phoneNumber, CountryModel country, String session) {
        RegisterParam registerParam = new RegisterParam(phoneNumber, country == null ? "" : country.getCountryCode());
        registerParam.setAppHash(session);
        Bundle args = new Bundle();
        args.putSerializable("REGISTER_PARAM", registerParam);
        PhoneInputFragment2 fragment = new PhoneInputFragment2();
        fragment.setArguments(args);
        return fragment;
    }
}
