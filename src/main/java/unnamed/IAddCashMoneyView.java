package unnamed;

import lozi.loship_driver.model.AddCashMoneySuccess;

/**
 * The cash deposit screen (the pass code to show at the office) as {@link AddCashMoneyPresenter}
 * drives it.
 */
public interface IAddCashMoneyView extends BaseView2 {
    /** Shows the registered deposit. */
    void publishSuccess(AddCashMoneySuccess addCashMoneySuccess);

    void goBack();

    void showError(String errorMessage);

    void onRequestStarted();

    void onRequestFinished();

    default void showAddMoneySuccess(AddCashMoneySuccess addCashMoneySuccess) {
        publishSuccess(addCashMoneySuccess);
    }

    /** The deposit request was cancelled: nothing is left to show here. */
    default void onMoneyAdded() {
        goBack();
    }
}
