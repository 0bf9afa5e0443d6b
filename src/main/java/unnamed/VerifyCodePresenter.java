package unnamed;

import lozi.ship.model.request.RegisterParam;

/**
 * Presenter of the register / reset-password code check: sends the code and trades a right code
 * for a session token.
 */
public interface VerifyCodePresenter extends LifecycleCallbacks {
    void setVerifyType(AuthType verifyType);

    void setRegisterParam(RegisterParam registerParam);

    void sendCode(String appHash);

    void verifyCode(String code, String appHash);
}
