package unnamed;

import lozi.loship_driver.model.AddCashMoneySuccess;

/**
 * The cash deposit screen's presenter, as its screen drives it.
 */
public interface IAddCashMoneyPresenter extends Presenter {
    void onAddMoneySuccess(AddCashMoneySuccess addCashMoneySuccess);

    /** Cancels the cash deposit request with this id. */
    void requestAddMoney(int depositRequestId);
}
