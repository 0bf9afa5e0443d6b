package unnamed;

import lozi.ship.model.request.RegisterParam;

/**
 * Password step (CreatePasswordFragment), for a new account or a password reset.
 */
public interface PasswordView {
    void highlightHeader();

    void showPhoneVerification(RegisterParam registerParam);

    void confirmRegisterPassword(String password);

    void confirmResetPassword(String password);

    void showEnterPhone(String phoneNumber);

    void showRequestFailed();

    void showPasswordInvalid();
}
