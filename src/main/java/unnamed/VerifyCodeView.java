package unnamed;

/**
 * Code check of the register / reset-password flow (RegisterBasePresenter screens).
 */
public interface VerifyCodeView {
    void showLoading();

    void hideLoading();

    void onCodeSent();

    void showCodeError();

    void showRequestFailed();

    void onCodeVerified(String sessionToken);
}
