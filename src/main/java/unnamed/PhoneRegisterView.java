package unnamed;

/**
 * Code step of the phone login (PhoneRegisterPresenter): the states of sending and checking the
 * one-time code, and where the flow goes once the server has answered.
 */
public interface PhoneRegisterView {
    void showConfigLoading();

    void hideConfigLoading();

    void showLoading();

    void hideLoading();

    void setInputEnabled(boolean enabled);

    void onRegisterFailed();

    void showWrongCodeError();

    void showForbiddenError();

    void showInvalidCode();

    void onMissingAccessToken();

    void onLoginSuccess();

    /**
     * The account exists but is not active yet: its profile has to be completed.
     */
    void navigateToUpdateProfile(String phone, String verifyCode, String countryCode, int userId, String token);

    void showAccountUnavailable();

    void showMessage(String message);

    void onCodeSent();

    void onCodeSendFailed();
}
