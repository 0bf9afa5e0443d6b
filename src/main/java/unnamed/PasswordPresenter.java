package unnamed;

import lozi.ship.model.request.RegisterParam;
import lozi.ship.model.request.ResetPasswordParam;

/**
 * Presenter of the password step: checks the password, then keeps it for the new account or sends
 * the reset.
 */
public interface PasswordPresenter extends LifecycleCallbacks {
    void setResetPasswordParam(ResetPasswordParam resetPasswordParam);

    void setRegisterParam(RegisterParam registerParam, String source);

    void submitPassword(String password);

    void registerPassword(String password);

    void resetPassword(String password);
}
