package unnamed;

import lozi.ship.model.request.RegisterParam;

/**
 * Code step of the register flow opened with a Facebook link (RegisterFacebookFragment).
 */
public interface RegisterFacebookView extends PhoneRegisterView {
    void onFacebookClick();

    String getPhoneHint(RegisterParam registerParam);

    String getSubtitle(RegisterParam registerParam);

    String getErrorText(RegisterParam registerParam);
}
