/*
 * Handles the full-name step of sign-up. showMessage validates the entered name and writes it,
 * with a generated username, into the stored registerParam; activate then sends the register
 * request. On success the token and user data are saved and the next screen opens. The submitting
 * flag ignores new names while a request is pending, and activated lets later calls skip the
 * request. registerParam must be set through onRegisterRequest or onRegisterResponse before
 * showMessage runs, since it is used there without a null check.
 */
package unnamed;

import android.text.TextUtils;

import lozi.core.model.LoginResponse;
import lozi.ship.model.request.RegisterParam;

public class RegisterPresenter extends BasePresenter3<SignUpView> implements RegisterView {
    public RegisterParam registerParam;
    public boolean submitting;
    public boolean activated = false;

    public RegisterPresenter(SignUpView view) {
        super(view);
    }

    public final void activate() {
        // After a successful activation no new request is made; the flags are reset and the next
        // screen opens.
        if (this.activated) {
            view.hideLoading();
            this.submitting = false;
            goNext();
        } else {
            subscribeApi(ApiManager.createService(AuthService.class).register("https://api.example/v1.2/auth/register/account/activate", this.registerParam), obj -> onActivateSuccess(obj), throwable -> onActivateError(throwable));
        }
    }

    public final boolean hasWhitespace(String str) {
        int ret = 0;
        // Whitespace is counted after trimming, so only inner gaps count: "Ann Lee" gives true and
        // " Ann " gives false.
        for (char c : str.trim().toCharArray()) {
            if (Character.isWhitespace(c)) {
                ret++;
            }
        }
        return ret >= 1;
    }

    public final boolean isValidFullName(String fullName) {
        if (!fullName.trim().isEmpty()) {
            char[] chars = fullName.trim().toCharArray();
            // Starting as true makes the first character count as a word start. For example, "ann
            // Lee" and "Ann lee" fail, "Ann Lee" passes, and a blank name returns true.
            boolean prevWasSpace = true;
            for (char curr : chars) {
                if (prevWasSpace && Character.isLowerCase(curr) && !Character.isDigit(curr)) {
                    return false;
                }
                prevWasSpace = Character.isWhitespace(curr);
            }
        }
        return true;
    }

    private void onActivateError(Throwable throwable) throws Exception {
        view.hideLoading();
        // Clearing submitting lets the user submit the name again after an error.
        this.submitting = false;
        view.showActivationError();
    }

    private void onActivateSuccess(Object obj) throws Exception {
        view.hideLoading();
        this.submitting = false;
        LoginResponse loginResponse = (LoginResponse) obj;
        String accessToken = loginResponse.getAccessToken();
        // An empty token shows the failure message and leaves activated false, so the next submit
        // sends the request again.
        if (TextUtils.isEmpty(accessToken)) {
            view.showActivationFailed();
            return;
        }
        // Set only once a non-empty token arrives, so later activate calls skip the request.
        this.activated = true;
        AppSessionManager.getInstance().setAccessToken(accessToken);
        AppSessionManager.getInstance().setUserData(loginResponse.getData());
        ApiManager.setAccessToken(accessToken);
        goNext();
    }

    public final void goNext() {
        view.openNextScreen();
    }

    @Override
    public void onRegisterRequest(RegisterParam registerParam, String str) {
        this.registerParam = registerParam;
    }

    @Override
    public void onRegisterResponse(RegisterParam registerParam, int i, String str) {
        this.registerParam = registerParam;
    }

    @Override
    public void showMessage(String str) {
        if (this.submitting) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            view.showInvalidFullName();
            return;
        }
        if (!hasWhitespace(str) || !isValidFullName(str)) {
            view.showInvalidFullName();
            return;
        }
        this.submitting = true;
        view.showLoading();
        this.registerParam.setFullName(str);
        String generatedUsername = UsernameGenerator.generate(str);
        // If the name alone yields no username, generation is retried with the phone number
        // appended to the name.
        if (generatedUsername == null) {
            generatedUsername = UsernameGenerator.generate(str + this.registerParam.getPhoneNumber());
        }
        this.registerParam.setUsername(generatedUsername);
        activate();
    }
}
