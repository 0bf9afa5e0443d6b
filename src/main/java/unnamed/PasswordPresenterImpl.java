package unnamed;

import android.text.TextUtils;

import lozi.core.model.LoginResponse;
import lozi.ship.model.request.RegisterParam;
import lozi.ship.model.request.ResetPasswordParam;

/**
 * Password step. A password needs at least MIN_LENGTH characters. For a new account it is kept in
 * the register param and the flow goes on to the name step; for a reset it is sent to the server,
 * whose answer logs the user in.
 */
public class PasswordPresenterImpl extends BasePresenter3<PasswordView> implements PasswordPresenter {
    public static final String RESET_PASSWORD_URL = "https://auth.example/v1.2/auth/reset-password";
    public static final int MIN_LENGTH = 6;

    public RegisterParam registerParam;
    public ResetPasswordParam resetPasswordParam;
    public boolean requesting;

    public PasswordPresenterImpl(PasswordView view) {
        super(view);
    }

    @Override
    public void setResetPasswordParam(ResetPasswordParam resetPasswordParam) {
        this.resetPasswordParam = resetPasswordParam;
    }

    @Override
    public void setRegisterParam(RegisterParam registerParam, String source) {
        this.registerParam = registerParam;
    }

    /**
     * A reset wins when both params are set, as the screen's title does.
     */
    @Override
    public void submitPassword(String password) {
        if (TextUtils.isEmpty(password) || password.length() < MIN_LENGTH) {
            view.highlightHeader();
            view.showPasswordInvalid();
            return;
        }
        if (resetPasswordParam != null) {
            view.confirmResetPassword(password);
            return;
        }
        if (registerParam == null) {
            return;
        }
        if (TextUtils.isEmpty(registerParam.getPhoneNumber())) {
            view.showEnterPhone(registerParam.getPhoneNumber());
            return;
        }
        view.confirmRegisterPassword(password);
    }

    @Override
    public void registerPassword(String password) {
        if (registerParam == null) {
            return;
        }
        registerParam.setPassword(password);
        view.showPhoneVerification(registerParam);
    }

    @Override
    public void resetPassword(String password) {
        if (resetPasswordParam == null || requesting) {
            return;
        }
        requesting = true;
        resetPasswordParam.setPassword(password);
        subscribeApi(ApiManager.createService(AuthService.class).resetPassword(RESET_PASSWORD_URL, resetPasswordParam),
                this::onPasswordReset,
                throwable -> {
                    requesting = false;
                    view.showRequestFailed();
                });
    }

    private void onPasswordReset(LoginResponse response) {
        requesting = false;
        String token = response.getAccessToken();
        if (TextUtils.isEmpty(token)) {
            view.showRequestFailed();
            return;
        }
        ApiManager.setAccessToken(token);
        AppSessionManager.getInstance().saveAccessToken(token);
        AppSessionManager.getInstance().saveProfile(response.getData());
        AuthNavigatorHolder.finishWithAuthResult();
    }
}
