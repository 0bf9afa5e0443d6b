/*
 * View contract for a screen that switches between loading, error, retry, success and empty
 * states.
 */
package unnamed;

public interface DriverView extends BaseView3 {
    void showError();

    void showRetry();

    void showSuccess();

    void showLoading();

    void hideLoading();

    void showEmptyState();
}
