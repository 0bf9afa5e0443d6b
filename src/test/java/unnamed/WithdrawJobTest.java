package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.WithdrawModel;
import lozi.loship_driver.model.account_bank.AccountBankShipperModel;
import lozi.loship_driver.model.defination.ShipperType;
import lozi.loship_driver.model.defination.WithdrawMethodType;
import lozi.loship_driver.model.defination.WithdrawStatus;
import lozi.loship_driver.model.withdraw.WithdrawFeeRes;
import lozi.loship_driver.model.withdraw.WithdrawMethod;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 15 (withdraw): the withdraw screen offers cash at the office, shows what can be taken out (the
 * balance above what the wallet must keep) and sends the request; the server lowers the balance
 * and answers with the request and its pass code. A second request while one is open is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobTest {

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    /** Records what WalletPresenterImpl asks of the withdraw screen. */
    static class RecordingWithdraw implements WalletView {
        final List<String> calls = new ArrayList<>();
        WithdrawFeeRes fee;
        WithdrawModel result;

        @Override public void showLoadingPage() { }
        @Override public void showBankPage() { }
        @Override public void showBankPage2() { }
        @Override public void showAmountPage() { }
        @Override public void showWithdrawPage() { }
        @Override public void showWarningPage() { calls.add("noMethods"); }
        @Override public void showShipperPage(ShipperModel shipper) { calls.add("shipper"); }
        @Override public void showShipperType(ShipperType type) { }
        @Override public void showAccounts(List<AccountBankShipperModel> accounts) { calls.add("accounts " + accounts.size()); }
        @Override public void showConfirmDialog(WalletModel wallet, WithdrawMethodType type, WithdrawFeeRes fee, ShipperType shipperType,
                                               Boolean isLowAmount, List<WithdrawMethod> methods) {
            this.fee = fee;
            calls.add("amount " + type + (isLowAmount ? " low" : ""));
        }
        @Override public void showAmountWarning(double minimumBalance) { calls.add("keep " + minimumBalance); }
        @Override public void showMinimumWarning(double minimumWithdraw) { calls.add("minimum " + minimumWithdraw); }
        @Override public void showWithdrawSuccess(WalletModel wallet) { }
        @Override public void showWithdrawError(WalletModel wallet) { calls.add("cannotWithdraw"); }
        @Override public void showRedButton() { calls.add("enabled"); }
        @Override public void showButtonDisabled() { calls.add("disabled"); }
        @Override public void showNormalButton() { }
        @Override public void hideButton() { calls.add("sending"); }
        @Override public void showError() { calls.add("error"); }
        @Override public void returnResult(WithdrawModel withdraw) { result = withdraw; calls.add("result"); }
    }

    private static double balance(Backend server) {
        WalletModel wallet = new com.google.gson.Gson().fromJson(server.wallet(DriverSession.DRIVER), WalletModel.class);
        return wallet.getBalance();
    }

    @Test
    public void theDriverWithdrawsTheBalanceAboveWhatTheWalletKeeps() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        WalletModel wallet = WalletUseCase.getInstance().getWallet().blockingFirst();
        RecordingWithdraw screen = new RecordingWithdraw();
        WalletPresenterImpl presenter = new WalletPresenterImpl(screen);

        presenter.showWallet(wallet);
        settle(() -> screen.calls.contains("enabled"));
        assertTrue(screen.calls.toString(), screen.calls.contains("amount CASH"));
        assertEquals(490000, screen.fee.getBalance(), 0.001);
        assertEquals(390000, WalletPresenterImpl.receivedAmount(screen.fee), 0.001);

        presenter.openAdvance();
        settle(() -> screen.result != null);
        assertEquals(390000, screen.result.getValue(), 0.001);
        assertEquals(WithdrawStatus.REQUEST, screen.result.getStatus());
        assertEquals(WithdrawMethodType.CASH, screen.result.getPaymentMethod());
        assertTrue(screen.result.getPasscode() > 0);
        assertEquals(100000, balance(server), 0.001);

        presenter.openAdvance();
        settle(() -> screen.calls.contains("error"));
        assertTrue(screen.calls.toString(), screen.calls.contains("error"));
        assertEquals(100000, balance(server), 0.001);
    }
}
