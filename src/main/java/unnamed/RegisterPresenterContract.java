package unnamed;

import lozi.ship.model.phone.CountryModel;

/**
 * Presenter of the code step: logs in with the phone number and the one-time code.
 */
public interface RegisterPresenterContract extends LifecycleCallbacks {
    void loadAppConfig();

    void setRegisterInfo(String phone, CountryModel country, String referralCode);

    void submitVerificationCode(String verifyCode);

    void showErrorMessage(String errorMessage);

    /**
     * Asks the server to send the code again.
     */
    void resendCode(String appHash);

    /**
     * Runs once the login has succeeded, before the flow is closed; next closes it.
     */
    default void afterLogin(Runnable next) {
        next.run();
    }
}
