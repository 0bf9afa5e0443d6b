package unnamed;

import java.util.List;

import lozi.loship_driver.model.account_bank.BankModel;

/**
 * The add-money bank list as {@link PaymentBankListPresenterImpl} drives it.
 */
public interface PaymentBankListView extends BaseView2 {
    void showBankList(List<BankModel> banks);

    /** Shows the banks again with the picked one checked, and lets the user go on. */
    void updateBankList(List<BankModel> banks);

    void showMessage(String message);
}
