package unnamed;

/**
 * Decides, on start, where the launcher screen goes.
 */
public interface SplashPresenter extends BaseView {
    void start();
}
