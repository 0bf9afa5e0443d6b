/*
 * Operations a registration screen implements: result and success notices, toasts and errors,
 * loading and empty states, refreshing, and going back or closing.
 */
package unnamed;

import lozi.loship_driver.model.request.RegisterParam;

public interface RegisterView2 extends BaseListener {
    void showRegisterResult(RegisterParam registerParam);

    void showToast3(String string);

    void onBackPressed();

    void showContent();

    void showEmpty();

    void showLoading();

    void hideLoading();

    void showErrorRes(int resId);

    void hideProgress();

    void refresh();

    void goBack();

    void onRegisterSuccess();

    void finishView();
}
