package unnamed;

import java.util.List;

import lozi.loship_driver.model.account_bank.BankModel;

/**
 * The bank picker as {@link BankSelectPresenter} drives it.
 */
public interface BankListView extends BaseView2 {
    void showBanks(List<? extends BankModel> banks);

    /** Shows the banks again with the picked one checked, and lets the user go on. */
    void showBanksWithSelection(List<? extends BankModel> banks);

    void showError(String message);

    default void updateBanks(List<? extends BankModel> banks) {
        showBanksWithSelection(banks);
    }
}
