package unnamed;

/**
 * A screen that can tell the user a request failed.
 */
public interface ErrorView {
    void showError();
}
