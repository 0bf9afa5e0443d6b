/*
 * The operations the wallet presenter calls to update the screen. They cover the balance,
 * transactions, withdrawal, loan status, deposits, insurance packages, the rating item and the
 * notification badge.
 */
package unnamed;

import java.util.List;

import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.TransactionModel;
import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.WithdrawModel;
import lozi.loship_driver.model.insurances.InsurancePackages;
import lozi.loship_driver.model.loan.LoanStatus;

public interface WalletView2 extends BaseView2 {

    /**
     * Called when the transaction list has been cut to its first six entries.
     */
    void showMoreButton();

    /**
     * Also used when the insurance package list is empty.
     */
    void showNoTransactions();

    void showError();

    void showAddCashError();

    /** The pending deposit state has loaded (or failed to). */
    void hideProgress();

    void hideLoading();

    void showWalletBalance(WalletModel model);

    void showTransactions(List<TransactionModel> transactionList);

    void showEmptyState();

    void showRatingAppItem();

    void hideRatingAppItem();

    void showLoanStatus(LoanStatus status);

    void showWithdrawResult(WithdrawModel withdrawModel);

    void showWalletDetail(WalletModel wallet);

    void showInsurancePackages(List<InsurancePackages> insurancePackages);

    void showAddCashSuccess(AddCashMoneySuccess addMoneySuccessResponse);

    /**
     * Takes a primitive int, so the presenter must unbox a non-null count.
     */
    void showNotificationCount(int countNotification);

}
