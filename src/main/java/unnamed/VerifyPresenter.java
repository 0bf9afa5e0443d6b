package unnamed;

/**
 * Presenter of VerifyActivity: opens the phone step, and drops a stale session when the user
 * leaves.
 */
public interface VerifyPresenter extends LifecycleCallbacks {
    void clearTokenIfPresent();

    void openMainScreen();
}
