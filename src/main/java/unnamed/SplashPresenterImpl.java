package unnamed;

import android.text.TextUtils;

/**
 * A driver with a saved session (logged-in flag and access token) goes to the main tabs; anyone
 * else to the introduction, where login starts.
 */
public final class SplashPresenterImpl extends BasePresenter<SplashView> implements SplashPresenter {

    public SplashPresenterImpl(SplashView view) {
        super(view);
    }

    @Override
    public void start() {
        LoshipPreferences preferences = LoshipPreferences.requireInstance();
        if (preferences.isLoggedIn() && !TextUtils.isEmpty(preferences.getAccessToken())) {
            view.goToMain();
        } else {
            view.goToIntro();
        }
    }
}
