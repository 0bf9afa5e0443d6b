package unnamed;

/**
 * Name step of the sign-up (SignUpFragment) as RegisterPresenter drives it.
 */
public interface SignUpView {
    void showLoading();

    void hideLoading();

    void showInvalidFullName();

    void showActivationError();

    void showActivationFailed();

    void openNextScreen();
}
