package unnamed;

/**
 * A screen that shows a loading state while its presenter waits on the server.
 */
public interface ScreenView {
    void showLoading();

    void hideLoading();
}
