/*
 * Presenter for the verify screen. It clears the stored session only when a non-empty token
 * exists, and opens the main screen by handing a new phone-input fragment to the view.
 */
package unnamed;

import android.text.TextUtils;

public class AccountPresenter extends BasePresenter3<VerifyView> implements VerifyPresenter {

    public AccountPresenter(VerifyView view) {
        super(view);
    }

    @Override
    public void clearTokenIfPresent() {
        // With no token or an empty token, the session is left untouched.
        if(!TextUtils.isEmpty(AppSessionManager.getInstance().getToken())) {
            AppSessionManager.getInstance().clearSession();
        }
    }

    @Override
    public void openMainScreen() {
        PhoneInputFragment phoneFragment = PhoneInputFragment.newInstance();
        view.showFragment(phoneFragment);
    }
}
