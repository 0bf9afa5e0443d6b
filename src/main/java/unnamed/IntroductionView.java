/*
 * Callbacks the phone entry presenter makes: loading on and off, the next step, and the two
 * errors.
 */
package unnamed;

/**
 * The logged-out phone entry screen (IntroductionActivity).
 */
public interface IntroductionView {
    void showLoading();

    void hideLoading();

    void openLoginPhone(String phone, String pass, String verifyToken);

    /**
     * accountId is 0 when the server returned no account for the number.
     */
    void openRegisterPhone(String phoneNum, String pass, int accountId, String verifyToken);

    void showInvalidPhoneOrPassError();

    void showInvalidPhoneError();
}
