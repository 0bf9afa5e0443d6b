/*
 * Keeps the current AuthNavigator and the sign-up flags in static fields, and offers static
 * methods that build each authentication screen and hand it to that navigator. A screen has to set
 * the navigator through setNavigator or setNavigatorWithSession before the open methods run;
 * openFacebookRegister and openRegisterWithPhone check for a null navigator, while the other
 * methods call it directly. Arguments reach the new fragments either in a Bundle under fixed keys
 * or through their newInstance factories. finishWithAuthResult ends the flow by returning the
 * session's access token and profile.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import lozi.ship.model.phone.CountryModel;
import lozi.ship.model.request.RegisterParam;
import lozi.ship.model.request.ResetPasswordParam;

public class AuthNavigatorHolder {
    public static AuthNavigator navigator;
    /**
     * Passed on to SignUpFragment by openPhoneVerification.
     */
    public static boolean newUser;
    public static String sessionToken;
    public static boolean hasSession;

    public static void setNavigator(AuthNavigator navigator, boolean newUser) {
        AuthNavigatorHolder.navigator = navigator;
        AuthNavigatorHolder.newUser = newUser;
    }

    public static void setNavigatorWithSession(AuthNavigator navigator, boolean newUser,
        boolean hasSession, String sessionToken) {
        AuthNavigatorHolder.navigator = navigator;
        AuthNavigatorHolder.newUser = newUser;
        AuthNavigatorHolder.hasSession = hasSession;
        AuthNavigatorHolder.sessionToken = sessionToken;
    }

    /**
     * Clears only the navigator; newUser, hasSession and sessionToken keep their values.
     */
    public static void clearNavigator() {
        navigator = null;
    }

    public static void openFacebookRegister(RegisterParam registerParam, int userId,
        String facebookToken) {

        Bundle bundle = new Bundle();
        // The keys REGISTER_PARAM, USER_ID and FACEBOOK_TOKEN are the same ones openRegisterForm
        // uses.
        bundle.putSerializable("REGISTER_PARAM", registerParam);
        bundle.putInt("USER_ID", userId);
        bundle.putString("FACEBOOK_TOKEN", facebookToken);
        Fragment registerPhoneText = new RegisterPhoneText();
        registerPhoneText.setArguments(bundle);

        if (navigator != null) {
            navigator.showFragment(registerPhoneText);
        }

    }

    public static void openPhoneVerification(RegisterParam registerParam, int userId,
        String phoneNumber, String facebookToken) {
        SignUpFragment newFragment = SignUpFragment.newInstance(registerParam, newUser,
            userId,
            phoneNumber, facebookToken);
        navigator.showFragment(newFragment);
    }

    public static void openEnterPhone(String phoneNumber) {
        navigator.showFragment(PhoneInputFragment2.newInstance(phoneNumber));
    }

    public static void openVerifyCode(String phoneNumber, CountryModel country, int userId, String session) {
        navigator.showFragment(PhoneInputFragment2.newInstance(phoneNumber, country, session));
    }

    public static void finishWithAuthResult() {
        Intent intent = new Intent();

        // Puts the access token as a string and the profile as Gson JSON into the result Intent,
        // then sets RESULT_OK and finishes through the navigator.
        intent.putExtra("ACCESS_TOKEN", AppSessionManager.getInstance().getAccessToken());

        intent.putExtra("PROFILE_DATA",
            new Gson().toJson(AppSessionManager.getInstance().getProfile()));

        navigator.setResult(Activity.RESULT_OK, intent);

        navigator.finish();
    }

    public static void openRegisterForm(RegisterParam registerParam, int userId, String phoneNumber,
        String facebookToken) {

        Bundle bundle = new Bundle();
        // registerParam is changed in place, and the phone number argument becomes its session
        // token before it goes into the Bundle.
        registerParam.setSessionToken(phoneNumber);
        bundle.putSerializable("REGISTER_PARAM", registerParam);
        bundle.putInt("USER_ID", userId);
        bundle.putString("FACEBOOK_TOKEN", facebookToken);
        Fragment registerConfirmFragment = new CreatePasswordFragment();
        registerConfirmFragment.setArguments(bundle);
        navigator.showFragment(registerConfirmFragment);
    }

    public static void openResetPassword(ResetPasswordParam resetPasswordParam) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RESET_PASSWORD_PARAM", resetPasswordParam);
        Fragment createPasswordFragment = new CreatePasswordFragment();
        createPasswordFragment.setArguments(bundle);
        // Uses the same CreatePasswordFragment as openRegisterForm, but with RESET_PASSWORD_PARAM
        // as its only argument.
        navigator.showFragment(createPasswordFragment);
    }


    public static void openRegisterWithPhone(String phone) {

        Bundle bundle = new Bundle();
        // Starts a RegisterParam from the phone alone, with an empty second value.
        bundle.putSerializable("REGISTER_PARAM", new RegisterParam(phone, ""));
        Fragment registerVerifyFragment = new RegisterVerifyFragment();
        registerVerifyFragment.setArguments(bundle);

        if (navigator != null) {
            navigator.showFragment(registerVerifyFragment);
        }

    }

    public static void openPasswordScreen(RegisterParam registerParam) {
        RegisterFacebookFragment registerFacebookFragment = RegisterFacebookFragment.newInstance(registerParam);
        navigator.showFragment(registerFacebookFragment);
    }
}
