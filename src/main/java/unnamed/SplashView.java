package unnamed;

/**
 * The launcher screen: it only routes, to the introduction (logged out) or the main tabs.
 */
public interface SplashView {
    void goToIntro();

    void goToMain();
}
