package unnamed;

/**
 * Presenter of GetFacebookInfoActivity: reads the Facebook profile of a signed-in token.
 */
public interface FacebookInfoPresenter extends LifecycleCallbacks {
    void sendToken(String token);
}
