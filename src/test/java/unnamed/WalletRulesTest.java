package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import lozi.loship_driver.model.AdvanceModel;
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
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The money rules of the wallet jobs, through the app's own presenters with the server answered
 * in-process (an OkHttp interceptor holding the answers, recording what the app sent): the fine
 * to unlock an account is the fine plus the method's fee and is paid only when the server or the
 * wallet app says so (job 20); a withdrawal takes the balance above what the wallet must keep,
 * less the fee, and is refused under the minimum (job 15); a deposit charges the package plus the
 * fee (job 14); the wallet tab shows the server's balance (job 13); a cash advance asks for the
 * chosen amount (job 16).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletRulesTest {

    /** The server: answers by "METHOD path", records every request. */
    static final class FakeServer implements Interceptor {
        final Map<String, String> answers = new HashMap<>();
        final Map<String, Integer> codes = new HashMap<>();
        final List<String> calls = new ArrayList<>();
        final Map<String, String> bodies = new HashMap<>();

        void answer(String call, String json) {
            answers.put(call, json);
        }

        void fail(String call, int code) {
            codes.put(call, code);
            answers.put(call, "{}");
        }

        JsonObject body(String call) {
            String body = bodies.get(call);
            return body == null ? null : JsonParser.parseString(body).getAsJsonObject();
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String path = request.url().encodedPath().replaceFirst("^/v5\\.1/", "");
            String call = request.method() + " " + path;
            calls.add(call);
            if (request.body() != null) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                bodies.put(call, buffer.readUtf8());
            }
            String json = answers.get(call);
            int code = json == null ? 404 : codes.getOrDefault(call, 200);
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("stand-in")
                    .body(ResponseBody.create(MediaType.get("application/json"), json == null ? "{}" : json)).build();
        }
    }

    private FakeServer server;
    private final Gson gson = new Gson();

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        AppResources2.setContext(app);
        LoshipPreferences.instance = null;
        LoshipPreferences.getInstance(app);
        server = new FakeServer();
        ApiClient.retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/v5.1/")
                .client(new OkHttpClient.Builder().addInterceptor(server).build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        resetSingleton(FineUseCase.class);
        resetSingleton(AddMoneyUseCase.class);
        WalletUseCase.instance = null;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void resetSingleton(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    private static PaymentFeeMethod method(PaymentMethodName name, double fee, double balance) {
        PaymentFeeMethod method = new PaymentFeeMethod(1, name, balance);
        method.setFee(fee);
        return method;
    }

    private ShipperModel shipperWithFine(double fine) {
        return gson.fromJson("{\"name\":\"Driver\",\"lockPayFine\":true,\"fine\":{\"amount\":" + fine + ",\"note\":\"late\",\"passCode\":0}}", ShipperModel.class);
    }

    // ---------------------------------------------------------------- job 20: the fine

    @Test
    public void fineTotalIsTheFinePlusTheMethodFeeAndMomoChargesIt() {
        FineUseCase.Companion.getInstance().saveLocalPaymentMethod(method(PaymentMethodName.MOMOPAY, 2000, 0)).blockingFirst();
        FineScreen screen = new FineScreen();
        FeePaymentPresenter presenter = new FeePaymentPresenter(screen);
        presenter.showShipper(shipperWithFine(50000));
        presenter.hideLoading();

        assertEquals(52000.0, screen.total, 0.0);
        assertEquals(50000.0, screen.fine, 0.0);
        assertEquals(2000.0, screen.fee, 0.0);
        assertTrue(screen.payEnabled);

        presenter.showError();
        assertEquals(52000.0, screen.momoTotal, 0.0);
        assertEquals(2000.0, screen.momoFee, 0.0);
        assertFalse(screen.paid);

        server.answer("POST shippers/me/fine/paid-by-momo-app", "{\"data\":true}");
        presenter.showBankInfo("momo-token", "0900000000");
        JsonObject sent = server.body("POST shippers/me/fine/paid-by-momo-app");
        assertEquals(52000.0, sent.get("amount").getAsDouble(), 0.0);
        assertEquals(50000.0, sent.get("depositAmount").getAsDouble(), 0.0);
        assertEquals("momo-token", sent.get("data").getAsString());
        assertTrue(screen.paid);
    }

    @Test
    public void aRefusedFinePaymentIsNotPaid() {
        FineUseCase.Companion.getInstance().saveLocalPaymentMethod(method(PaymentMethodName.MOMOPAY, 0, 0)).blockingFirst();
        FineScreen screen = new FineScreen();
        FeePaymentPresenter presenter = new FeePaymentPresenter(screen);
        presenter.showShipper(shipperWithFine(50000));
        presenter.hideLoading();

        server.fail("POST shippers/me/fine/paid-by-momo-app", 402);
        presenter.showBankInfo("momo-token", "0900000000");
        assertFalse(screen.paid);
        assertTrue(screen.errors > 0);
    }

    @Test
    public void aWalletTooLowForTheFineSendsNoPayment() {
        FineUseCase.Companion.getInstance().saveLocalPaymentMethod(method(PaymentMethodName.SHIPPER_WALLET, 0, 40000)).blockingFirst();
        FineScreen screen = new FineScreen();
        FeePaymentPresenter presenter = new FeePaymentPresenter(screen);
        presenter.showShipper(shipperWithFine(50000));
        presenter.hideLoading();

        presenter.showError();
        assertFalse(server.calls.contains("POST shippers/me/fine/paid-by-shipper-wallet"));
        assertTrue(screen.insufficient);
        assertFalse(screen.paid);
    }

    @Test
    public void theZaloPayStandInLeavesTheFineUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] paid = {false};
        final boolean[] failed = {false};
        PaymentLauncher.pay(activity, "zp-token", new PaymentCallback() {
            @Override
            public void onError(AlertDialogFragment dialog) {
                failed[0] = true;
            }

            @Override
            public void onSuccess(String transactionId) {
                paid[0] = true;
            }
        });
        assertTrue(failed[0]);
        assertFalse(paid[0]);
    }

    // ---------------------------------------------------------------- job 15: withdrawing

    @Test
    public void aWithdrawalTakesTheBalanceAboveTheWalletMinimumLessTheFee() {
        WithdrawFeeRes fee = new WithdrawFeeRes(10000, 500000, 100000, 200000);
        assertEquals(300000.0, WalletPresenterImpl.withdrawableAmount(fee), 0.0);
        assertEquals(290000.0, WalletPresenterImpl.receivedAmount(fee), 0.0);
        assertFalse(WalletPresenterImpl.isLowAmount(fee));

        WithdrawFeeRes low = new WithdrawFeeRes(10000, 250000, 100000, 200000);
        assertEquals(50000.0, WalletPresenterImpl.withdrawableAmount(low), 0.0);
        assertTrue(WalletPresenterImpl.isLowAmount(low));

        WithdrawFeeRes eatenByFee = new WithdrawFeeRes(120000, 330000, 100000, 200000);
        assertTrue(WalletPresenterImpl.isLowAmount(eatenByFee));
    }

    @Test
    public void aWithdrawalUnderTheMinimumIsNotSent() {
        WithdrawScreen screen = new WithdrawScreen();
        WalletPresenterImpl presenter = new WalletPresenterImpl(screen, WalletUseCase.getInstance(),
                ApiClient.createService(WalletService.class), ApiClient.createService(ShipperService.class));
        presenter.method = WithdrawMethodType.CASH;
        presenter.onFeeLoaded(new WithdrawFeeRes(10000, 250000, 100000, 200000));
        assertTrue(screen.lowAmount);
        assertEquals(100000.0, screen.minimumWithdraw, 0.0);
        assertFalse(screen.redButton);

        presenter.openAdvance();
        assertFalse(server.calls.contains("POST shippers/me/withdraw"));
        assertNull(screen.result);
    }

    @Test
    public void aBankWithdrawalNeedsAnAccountAndSendsIt() {
        WithdrawScreen screen = new WithdrawScreen();
        WalletPresenterImpl presenter = new WalletPresenterImpl(screen, WalletUseCase.getInstance(),
                ApiClient.createService(WalletService.class), ApiClient.createService(ShipperService.class));
        presenter.method = WithdrawMethodType.CARD;
        presenter.onFeeLoaded(new WithdrawFeeRes(10000, 500000, 100000, 200000));
        assertFalse(presenter.canWithdraw());
        presenter.openAdvance();
        assertFalse(server.calls.contains("POST shippers/me/withdraw"));

        AccountBankShipperModel account = new AccountBankShipperModel();
        account.setId(7);
        presenter.openAccount(account);
        assertTrue(screen.redButton);
        server.answer("POST shippers/me/withdraw", "{\"data\":{\"id\":3,\"status\":\"request\",\"paymentMethod\":\"card\",\"withdrawFee\":10000,\"count\":{\"fraudTransaction\":0}}}");
        presenter.openAdvance();
        JsonObject sent = server.body("POST shippers/me/withdraw");
        assertEquals(7, sent.get("bankAccountId").getAsInt());
        assertEquals("card", sent.get("paymentMethod").getAsString());
        assertNotNull(screen.result);
        assertEquals(3, screen.result.getId());
    }

    // ---------------------------------------------------------------- job 14: adding money

    @Test
    public void aCashDepositChargesThePackagePlusTheFee() {
        AddMoneyUseCase useCase = AddMoneyUseCase.getInstance();
        useCase.saveAddMoneyPackage(450000.0);
        useCase.setSelectedPaymentFeeMethod(method(PaymentMethodName.COD, 5000, 0));
        server.answer("POST deposit-requests", "{\"data\":{\"id\":9,\"status\":\"request\",\"depositAmount\":450000,\"passcode\":123456}}");
        ReviewScreen screen = new ReviewScreen();
        AddMoneyPresenter3 presenter = new AddMoneyPresenter3(screen);
        presenter.loadData();
        assertEquals(455000.0, screen.total, 0.0);

        presenter.submitPayment();
        JsonObject sent = server.body("POST deposit-requests");
        assertEquals(455000.0, sent.get("amount").getAsDouble(), 0.0);
        assertEquals(450000.0, sent.get("depositAmount").getAsDouble(), 0.0);
        assertEquals("cod", sent.get("paymentMethod").getAsString());
        assertEquals(Integer.valueOf(123456), screen.deposit.getPasscode());
        assertFalse(screen.finished);
    }

    // ---------------------------------------------------------------- job 13: the wallet tab

    @Test
    public void theWalletTabShowsTheServersBalanceAndAFinishedWithdraw() {
        server.answer("GET shippers/me/wallet", "{\"data\":{\"income\":300000,\"advance\":0,\"loziDebt\":0,\"bonus\":0,\"overbalance\":0}}");
        WalletTab tab = new WalletTab();
        WalletPresenter2 presenter = new WalletPresenter2(tab);
        presenter.loadWallet();
        assertNotNull(tab.wallet);
        assertEquals(300000.0, tab.wallet.getIncome(), 0.0);

        presenter.loadWithdraw();
        assertNotNull(tab.withdraw);
        assertEquals(lozi.loship_driver.model.defination.WithdrawStatus.DONE, tab.withdraw.getStatus());
    }

    // ---------------------------------------------------------------- job 16 and the earnings

    @Test
    public void aCashAdvanceAsksForTheChosenAmount() {
        server.answer("POST shippers/me/advance-requests", "{\"data\":{\"id\":4,\"passcode\":654321,\"value\":500000,\"status\":\"request\"}}");
        final AdvanceModel[] confirmed = {null};
        AdvancePresenterImpl presenter = new AdvancePresenterImpl(new AdvanceView() {
            @Override
            public void showError() {
            }

            @Override
            public void onAdvanceConfirmed(AdvanceModel advance) {
                confirmed[0] = advance;
            }
        }, ApiClient.createService(WalletService.class));
        presenter.confirmAdvance(500000.0);
        assertEquals(500000.0, server.body("POST shippers/me/advance-requests").get("price").getAsDouble(), 0.0);
        assertEquals(654321, confirmed[0].getPasscode());
    }

    @Test
    public void earningsWeeksRunMondayToSundayAndDaysCoverEveryMillisecond() {
        Calendar first = DateTimeHelper.getCurrentFirstDayOfWeek();
        Calendar last = DateTimeHelper.getCurrentLastDayOfWeek();
        assertEquals(Calendar.MONDAY, first.get(Calendar.DAY_OF_WEEK));
        assertEquals(Calendar.SUNDAY, last.get(Calendar.DAY_OF_WEEK));
        assertEquals(24L * 60 * 60 * 1000 - 1,
                DateTimeHelper.getEndOfDayMillis(5, 3, 2024) - DateTimeHelper.getStartOfDayMillis(5, 3, 2024));
        assertEquals(29, DateTimeHelper.getDaysInMonth(2, 2024));
        assertTrue(DateTimeHelper.isJuly2017(26, 2, 5, 6, 2017, 2017));
        assertFalse(DateTimeHelper.isJuly2017(3, 9, 6, 6, 2017, 2017));
    }

    // ---------------------------------------------------------------- the screens, recorded

    static final class FineScreen implements PaymentView {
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
        @Override public void showGenericError() { insufficient = true; }
        @Override public void showError() { errors++; }
        @Override public void onFineSuccess() { paid = true; }
        @Override public void onFineRequestReady(FineRequest fineRequest) { }
        @Override public void onPaymentModelReady(PaymentModel paymentModel) { }
        @Override public void startPaymentWithToken(String transactionId) { }
        @Override public void startPayment(double total, double fee) { momoTotal = total; momoFee = fee; }
    }

    static final class WithdrawScreen implements WalletView {
        boolean lowAmount;
        boolean redButton;
        double minimumWithdraw = -1;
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

    static final class ReviewScreen implements AddMoneyView {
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

    static final class WalletTab implements WalletView2 {
        WalletModel wallet;
        WithdrawModel withdraw;

        @Override public void showMoreButton() { }
        @Override public void showNoTransactions() { }
        @Override public void showError() { }
        @Override public void showAddCashError() { }
        @Override public void hideProgress() { }
        @Override public void hideLoading() { }
        @Override public void showWalletBalance(WalletModel model) { wallet = model; }
        @Override public void showTransactions(List<lozi.loship_driver.model.TransactionModel> transactionList) { }
        @Override public void showEmptyState() { }
        @Override public void showRatingAppItem() { }
        @Override public void hideRatingAppItem() { }
        @Override public void showLoanStatus(lozi.loship_driver.model.loan.LoanStatus status) { }
        @Override public void showWithdrawResult(WithdrawModel withdrawModel) { withdraw = withdrawModel; }
        @Override public void showWalletDetail(WalletModel wallet) { }
        @Override public void showInsurancePackages(List<lozi.loship_driver.model.insurances.InsurancePackages> insurancePackages) { }
        @Override public void showAddCashSuccess(lozi.loship_driver.model.AddCashMoneySuccess addMoneySuccessResponse) { }
        @Override public void showNotificationCount(int countNotification) { }
    }
}
