package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.DriverSession.settle;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.TransactionModel;
import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.WithdrawModel;
import lozi.loship_driver.model.defination.WithdrawStatus;
import lozi.loship_driver.model.insurances.InsurancePackages;
import lozi.loship_driver.model.loan.LoanStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 13 (wallet overview): the Wallet tab shows the balance the server holds, the driver's
 * transactions, and no open withdrawal when there is none.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletOverviewJobTest {

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    /** Records what WalletPresenter2 asks of the Wallet tab. */
    static class RecordingWallet implements WalletView2 {
        final List<String> calls = new ArrayList<>();
        WalletModel wallet;
        List<TransactionModel> transactions;
        WithdrawModel withdraw;

        @Override public void showMoreButton() { calls.add("more"); }
        @Override public void showNoTransactions() { calls.add("noInsurance"); }
        @Override public void showError() { calls.add("error"); }
        @Override public void showAddCashError() { calls.add("addCashError"); }
        @Override public void hideProgress() { }
        @Override public void hideLoading() { calls.add("hideLoading"); }
        @Override public void showWalletBalance(WalletModel model) { wallet = model; calls.add("balance"); }
        @Override public void showTransactions(List<TransactionModel> transactionList) { transactions = transactionList; calls.add("transactions"); }
        @Override public void showEmptyState() { calls.add("empty"); }
        @Override public void showRatingAppItem() { }
        @Override public void hideRatingAppItem() { }
        @Override public void showLoanStatus(LoanStatus status) { calls.add("loan " + status); }
        @Override public void showWithdrawResult(WithdrawModel withdrawModel) { withdraw = withdrawModel; calls.add("withdraw"); }
        @Override public void showWalletDetail(WalletModel wallet) { calls.add("walletDetail"); }
        @Override public void showInsurancePackages(List<InsurancePackages> insurancePackages) { calls.add("insurance"); }
        @Override public void showAddCashSuccess(AddCashMoneySuccess addMoneySuccessResponse) { calls.add("addCash"); }
        @Override public void showNotificationCount(int countNotification) { calls.add("count " + countNotification); }
    }

    @Test
    public void theWalletTabShowsTheServersBalanceTransactionsAndNoOpenWithdrawal() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        RecordingWallet tab = new RecordingWallet();
        WalletPresenter2 presenter = new WalletPresenter2(tab);

        presenter.loadWallet();
        presenter.loadTransactions();
        presenter.loadWithdraw();
        settle(() -> tab.wallet != null && tab.transactions != null && tab.withdraw != null);

        JsonObject held = server.wallet(DriverSession.DRIVER);
        double balance = held.get("income").getAsDouble() + held.get("loziDebt").getAsDouble() + held.get("bonus").getAsDouble()
                - held.get("advance").getAsDouble() + held.get("overbalance").getAsDouble();
        assertEquals(balance, tab.wallet.getBalance(), 0.001);
        assertEquals(490000, tab.wallet.getBalance(), 0.001);
        assertEquals(1, tab.transactions.size());
        assertEquals(18000, tab.transactions.get(0).getIncomeChange(), 0.001);
        assertEquals(WithdrawStatus.DONE, tab.withdraw.getStatus());
    }
}
