package unnamed;

import android.os.Build;
import android.text.TextUtils;

import lozi.ship.model.request.LoginFBParam;

/**
 * Code step of the register flow that a Facebook sign-in opened: the phone login of
 * PhoneRegisterPresenter, then the Facebook token the flow carries (AuthNavigatorHolder, when it
 * has a session) is linked to the account before the flow closes.
 */
public class RegisterFacebookPresenter extends PhoneRegisterPresenter {
    public static final String FACEBOOK_LOGIN_URL = "https://auth.example/v1.2/auth/login/facebook";

    public RegisterFacebookPresenter(RegisterFacebookView view) {
        super(view);
    }

    /**
     * A failed link does not undo the login: the flow closes either way.
     */
    @Override
    public void afterLogin(Runnable next) {
        String facebookToken = AuthNavigatorHolder.sessionToken;
        if (!AuthNavigatorHolder.hasSession || TextUtils.isEmpty(facebookToken)) {
            next.run();
            return;
        }
        LoginFBParam param = new LoginFBParam();
        param.setAccessToken(facebookToken);
        param.setDevice(Build.MODEL);
        param.setPlatform("Android" + Build.VERSION.RELEASE);
        view.showLoading();
        subscribeApi(ApiManager.createService(AuthService.class).loginWithFacebook(FACEBOOK_LOGIN_URL, param),
                response -> {
                    view.hideLoading();
                    next.run();
                },
                throwable -> {
                    view.hideLoading();
                    throwable.printStackTrace();
                    next.run();
                });
    }
}
