package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import lozi.loship_driver.model.FineRequest;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.WithdrawModel;
import lozi.loship_driver.model.account_bank.AccountBankShipperModel;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.defination.ShipperType;
import lozi.loship_driver.model.defination.WithdrawMethodType;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;
import lozi.loship_driver.model.withdraw.WithdrawFeeRes;
import lozi.loship_driver.model.withdraw.WithdrawMethod;
import standin.Backend;
import standin.StandInServer;

/**
 * The money rules the wallet jobs rest on, through the app's own presenters (the jobs themselves
 * run against the server stand-in in the *JobTest classes): the fine to unlock an account is the
 * fine plus the method's fee, and a wallet too low for it sends nothing (job 20); a withdrawal takes
 * the balance above what the wallet must keep, less the fee, and is not sent under the minimum or
 * to a bank without an account (job 15); a deposit charges the package plus the fee (job 14); the
 * earnings weeks run Monday to Sunday.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    private Backend server;
    private final Gson gson = new Gson();

    @Before
    public void setUp() throws Exception {
        // Trampoline runs work on the calling thread, so blockingFirst and each presenter call
        // have finished before the next line runs.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        StandInServer.reset();
        server = StandInServer.backend();
        ApiClient.init3();
        // Static singletons outlive a single test. Clearing them stops one test's saved payment
        // method or package from reaching the next.
        resetSingleton(FineUseCase.class);
        resetSingleton(AddMoneyUseCase.class);
        // WalletUseCase's field can be set directly, so no reflection is needed here.
        WalletUseCase.instance = null;
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so later test classes run with their usual threading.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Sets the static field named "instance" to null through reflection. It throws
     * NoSuchFieldException if the class has no such field.
     */
    private static void resetSingleton(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * A payment method with id 1 and the given name and balance; the fee is set after
     * construction.
     */
    private static PaymentFeeMethod method(PaymentMethodName name, double fee, double balance) {
        PaymentFeeMethod method = new PaymentFeeMethod(1, name, balance);
        method.setFee(fee);
        return method;
    }

    /**
     * The method is saved and awaited before the presenter is built, so the presenter works with
     * it. Then a locked shipper fined 50,000 is shown, and hideLoading comes last.
     */
    private FeePaymentPresenter finePresenter(FineScreen screen, PaymentFeeMethod method) {
        FineUseCase.Companion.getInstance().saveLocalPaymentMethod(method).blockingFirst();
        FeePaymentPresenter presenter = new FeePaymentPresenter(screen);
        presenter.showShipper(gson.fromJson("{\"name\":\"Driver\",\"lockPayFine\":true,\"fine\":{\"amount\":50000,\"note\":\"late\",\"passCode\":0}}", ShipperModel.class));
        presenter.hideLoading();
        return presenter;
    }

    // ---------------------------------------------------------------- job 20: the fine

    @Test
    public void fineTotalIsTheFinePlusTheMethodFeeAndMomoChargesIt() {
        FineScreen screen = new FineScreen();
        FeePaymentPresenter presenter = finePresenter(screen, method(PaymentMethodName.MOMOPAY, 2000, 0));

        // The 50,000 fine plus the 2,000 fee gives 52,000.
        assertEquals(52000.0, screen.total, 0.0);
        assertEquals(50000.0, screen.fine, 0.0);
        assertEquals(2000.0, screen.fee, 0.0);
        assertTrue(screen.payEnabled);

        // This call hands MoMo the same 52,000 total and 2,000 fee, and nothing marks the fine as
        // paid.
        presenter.showError();
        assertEquals(52000.0, screen.momoTotal, 0.0);
        assertEquals(2000.0, screen.momoFee, 0.0);
        assertFalse(screen.paid);
    }

    @Test
    public void aWalletTooLowForTheFineSendsNoPayment() throws Exception {
        // the wallet method takes the server's balance: 40,000 đ
        server = DriverSession.open(DriverSession.FINED_DRIVER);
        // Before the fine screen loads, the server's wallet for this driver gets an overbalance of
        // -40,000.
        server.wallet(DriverSession.FINED_DRIVER).addProperty("overbalance", -40000);
        FineScreen screen = new FineScreen();
        // A wallet method with a balance of 40,000 and no fee, against a fine of 50,000.
        finePresenter(screen, method(PaymentMethodName.SHIPPER_WALLET, 0, 40000)).showError();

        // No payment request reached the server; the screen got showGenericError and never
        // onFineSuccess.
        assertFalse(server.calls().contains("POST /v5.1/shippers/me/fine/paid-by-shipper-wallet"));
        assertTrue(screen.insufficient);
        assertFalse(screen.paid);
    }

    // ---------------------------------------------------------------- job 15: withdrawing

    @Test
    public void aWithdrawalTakesTheBalanceAboveTheWalletMinimumLessTheFee() {
        // The fee is 10,000 and the balance 500,000; the minimum withdrawal is 100,000 and the
        // wallet must keep 200,000. So 500,000 - 200,000 = 300,000 can be withdrawn, and 300,000 -
        // 10,000 = 290,000 is received.
        WithdrawFeeRes fee = new WithdrawFeeRes(10000, 500000, 100000, 200000);
        assertEquals(300000.0, WalletPresenterImpl.withdrawableAmount(fee), 0.0);
        assertEquals(290000.0, WalletPresenterImpl.receivedAmount(fee), 0.0);
        assertFalse(WalletPresenterImpl.isLowAmount(fee));
        // under the minimum withdrawal, or all of it eaten by the fee
        assertTrue(WalletPresenterImpl.isLowAmount(new WithdrawFeeRes(10000, 250000, 100000, 200000)));
        // 330,000 - 200,000 leaves 130,000, all of which goes to the 130,000 fee.
        assertTrue(WalletPresenterImpl.isLowAmount(new WithdrawFeeRes(130000, 330000, 100000, 200000)));
    }

    @Test
    public void aWithdrawalUnderTheMinimumOrToABankWithoutAnAccountIsNotSent() {
        WithdrawScreen screen = new WithdrawScreen();
        WalletPresenterImpl cash = new WalletPresenterImpl(screen, WalletUseCase.getInstance(),
                ApiClient.createService(WalletService.class), ApiClient.createService(ShipperService.class));
        // The method is set before the fee loads, because onFeeLoaded reports to the screen
        // straight away.
        cash.method = WithdrawMethodType.CASH;
        // The 50,000 that can be withdrawn is low: the confirm dialog gets the low flag, the
        // 100,000 minimum is shown, and the red button is not.
        cash.onFeeLoaded(new WithdrawFeeRes(10000, 250000, 100000, 200000));
        assertTrue(screen.lowAmount);
        assertEquals(100000.0, screen.minimumWithdraw, 0.0);
        assertFalse(screen.redButton);
        // Called despite the low amount; the call log checked at the end shows nothing was sent.
        cash.openAdvance();

        WalletPresenterImpl bank = new WalletPresenterImpl(new WithdrawScreen(), WalletUseCase.getInstance(),
                ApiClient.createService(WalletService.class), ApiClient.createService(ShipperService.class));
        bank.method = WithdrawMethodType.CARD;
        bank.onFeeLoaded(new WithdrawFeeRes(10000, 500000, 100000, 200000));
        // The balance is enough here, so the refusal comes from the bank method alone.
        assertFalse(bank.canWithdraw());
        bank.openAdvance();

        // Neither presenter posted a withdrawal, and the cash screen never received a result.
        assertFalse(server.calls().contains("POST /v5.1/shippers/me/withdraw"));
        assertEquals(null, screen.result);
    }

    // ---------------------------------------------------------------- job 14: adding money

    @Test
    public void aCashDepositChargesThePackagePlusTheFee() {
        AddMoneyUseCase useCase = AddMoneyUseCase.getInstance();
        // The 450,000 package plus the 5,000 COD fee gives 455,000, which loadData passes to
        // showTotal.
        useCase.saveAddMoneyPackage(450000.0);
        useCase.setSelectedPaymentFeeMethod(method(PaymentMethodName.COD, 5000, 0));
        ReviewScreen screen = new ReviewScreen();
        new AddMoneyPresenter3(screen).loadData();
        assertEquals(455000.0, screen.total, 0.0);
    }

    // ---------------------------------------------------------------- the earnings

    @Test
    public void earningsWeeksRunMondayToSundayAndDaysCoverEveryMillisecond() {
        Calendar first = DateTimeHelper.getCurrentFirstDayOfWeek();
        Calendar last = DateTimeHelper.getCurrentLastDayOfWeek();
        assertEquals(Calendar.MONDAY, first.get(Calendar.DAY_OF_WEEK));
        assertEquals(Calendar.SUNDAY, last.get(Calendar.DAY_OF_WEEK));
        // The start and end of the same date differ by one day less a millisecond, 86,400,000 - 1,
        // so consecutive days do not overlap.
        assertEquals(24L * 60 * 60 * 1000 - 1,
                DateTimeHelper.getEndOfDayMillis(5, 3, 2024) - DateTimeHelper.getStartOfDayMillis(5, 3, 2024));
        // February 2024 is a leap month with 29 days.
        assertEquals(29, DateTimeHelper.getDaysInMonth(2, 2024));
        assertTrue(DateTimeHelper.isJuly2017(26, 2, 5, 6, 2017, 2017));
        assertFalse(DateTimeHelper.isJuly2017(3, 9, 6, 6, 2017, 2017));
    }

    // ---------------------------------------------------------------- the screens, recorded

    static final class FineScreen implements PaymentView {
        /**
         * The numbers start at -1, so a value that was never shown cannot pass a check for zero or
         * for a real amount.
         */
        double total = -1;
        double fine = -1;
        double fee = -1;
        double momoTotal = -1;
        double momoFee = -1;
        boolean payEnabled;
        boolean paid;
        boolean insufficient;
        int errors;

        @Override public void showShipperInfo(ShipperModel shipperModel) { }
        @Override public void showTotal(double total) { this.total = total; }
        @Override public void showFeeList(double fine, double fee) { this.fine = fine; this.fee = fee; }
        @Override public void onPaymentFeeSelected(PaymentFeeMethod paymentFee) { }
        @Override public void setupConfirmButton() { payEnabled = true; }
        @Override public void disableConfirm() { payEnabled = false; }
        /**
         * The low-wallet test reads this flag to see that the insufficient-balance path ran.
         */
        @Override public void showGenericError() { insufficient = true; }
        @Override public void showError() { errors++; }
        @Override public void onFineSuccess() { paid = true; }
        @Override public void onFineRequestReady(FineRequest fineRequest) { }
        @Override public void onPaymentModelReady(PaymentModel paymentModel) { }
        @Override public void startPaymentWithToken(String transactionId) { }
        /**
         * The MoMo start records the total and fee it was given.
         */
        @Override public void startPayment(double total, double fee) { momoTotal = total; momoFee = fee; }
    }

    /**
     * Records what the withdrawal presenter tells its screen: the low-amount flag, the button
     * colour, the minimum shown and any result returned.
     */
    static final class WithdrawScreen implements WalletView {
        /**
         * Set from the confirm dialog's isLowAmount. A null Boolean would throw here on unboxing.
         */
        boolean lowAmount;
        boolean redButton;
        /**
         * Stays at -1 unless showMinimumWarning runs.
         */
        double minimumWithdraw = -1;
        /**
         * Stays null unless returnResult runs; the no-send test expects null.
         */
        WithdrawModel result;

        @Override public void showLoadingPage() { }
        @Override public void showBankPage() { }
        @Override public void showBankPage2() { }
        @Override public void showAmountPage() { }
        @Override public void showWithdrawPage() { }
        @Override public void showWarningPage() { }
        @Override public void showShipperPage(ShipperModel shipper) { }
        @Override public void showShipperType(ShipperType type) { }
        @Override public void showAccounts(List<AccountBankShipperModel> accounts) { }
        @Override public void showConfirmDialog(WalletModel wallet, WithdrawMethodType type, WithdrawFeeRes fee, ShipperType shipperType,
                                                Boolean isLowAmount, List<WithdrawMethod> methods) { lowAmount = isLowAmount; }
        @Override public void showAmountWarning(double minimumBalance) { }
        @Override public void showMinimumWarning(double minimum) { minimumWithdraw = minimum; }
        @Override public void showWithdrawSuccess(WalletModel wallet) { }
        @Override public void showWithdrawError(WalletModel wallet) { }
        @Override public void showRedButton() { redButton = true; }
        @Override public void showButtonDisabled() { redButton = false; }
        @Override public void showNormalButton() { }
        @Override public void hideButton() { }
        @Override public void showError() { }
        @Override public void returnResult(WithdrawModel withdraw) { result = withdraw; }
    }

    /**
     * Records the total the deposit presenter shows, along with any success and whether the screen
     * finished.
     */
    static final class ReviewScreen implements AddMoneyView {
        /**
         * Starts at -1, so a deposit total that was never shown cannot match a real amount.
         */
        double total = -1;
        lozi.loship_driver.model.AddCashMoneySuccess deposit;
        boolean finished;

        @Override public void showAddMoneyPackages(double amount, double fee) { }
        @Override public void showTotal(double total) { this.total = total; }
        @Override public void selectPaymentFee(PaymentFeeMethod paymentFee) { }
        @Override public void setupJoinButton() { }
        @Override public void showMessageError() { }
        @Override public void publishSuccess(lozi.loship_driver.model.AddCashMoneySuccess success) { deposit = success; }
        @Override public void submitPayment(PaymentModel paymentModel) { }
        @Override public void openPaymentWebView(String transactionId) { }
        @Override public void startPayment(double total, double fee) { }
        @Override public void finishWithResult() { finished = true; }
    }
}
