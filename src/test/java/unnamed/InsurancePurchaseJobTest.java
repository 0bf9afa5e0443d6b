package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.insurances.InsuranceModel;
import lozi.loship_driver.model.insurances.InsurancePackages;
import lozi.loship_driver.model.insurances.InsuranceRequestDetailModel;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import standin.Backend;

/**
 * Insurance (job 19) against the server stand-in: a driver with no active policy is offered the
 * package, buys it from the wallet, and from then on the list shows the policy instead of an offer
 * to buy again.
 */
@RunWith(RobolectricTestRunner.class)
public class InsurancePurchaseJobTest {

    private static final String PHONE = "0912345678";
    private static final String PAY_BY_WALLET = "POST /v5.1/shippers/me/policy/paid-by-shipper-wallet";

    private Backend server;

    @Before
    public void setUp() throws Exception {
        server = DriverSession.open(PHONE);
    }

    /** Runs the main looper until the condition holds (answers come back on io threads). */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecordingPolicies openPolicies() throws InterruptedException {
        final RecordingPolicies list = new RecordingPolicies();
        InsurancePoliciesPresenter2 presenter = new InsurancePoliciesPresenter2(list);
        presenter.onViewCreated(null);
        settle(() -> list.calls.contains("hideLoading"));
        return list;
    }

    @Test
    public void aDriverWithoutAnActivePolicyBuysOneFromTheWalletAndIsNotOfferedItAgain() throws Exception {
        RecordingPolicies before = openPolicies();
        assertTrue(before.calls.toString(), before.calls.contains("packages"));
        assertFalse(before.calls.contains("empty"));

        final RecordingPurchase purchase = new RecordingPurchase();
        PaymentPresenter payment = new PaymentPresenter(purchase);
        payment.loadData();
        settle(() -> purchase.calls.contains("detail") && purchase.calls.contains("total"));
        payment.payWithShipperWallet();
        settle(() -> purchase.calls.contains("closed") || purchase.calls.contains("error") || purchase.calls.contains("insufficient"));

        assertTrue(purchase.calls.toString(), purchase.calls.contains("closed"));
        assertEquals(1, Collections.frequency(server.calls(), PAY_BY_WALLET));

        RecordingPolicies after = openPolicies();
        assertTrue(after.calls.toString(), after.calls.contains("empty"));
        assertFalse("an active policy is not offered for sale again", after.calls.contains("packages"));
        assertEquals(1, after.history.size());
    }

    /** The policy list screen, recorded. */
    static final class RecordingPolicies implements InsuranceView {
        final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        final List<InsuranceModel> history = new ArrayList<>();

        @Override public void showInsuranceList(List<InsuranceModel> insuranceModels) { calls.add("list"); }
        @Override public void showRetry() { calls.add("retry"); }
        @Override public void showPackages(InsurancePackages insurancePackages) { calls.add("packages"); }
        @Override public void showEmptyState() { calls.add("empty"); }
        @Override public void showLoading() { calls.add("loading"); }
        @Override public void hideLoading() { calls.add("hideLoading"); }
        @Override public void showPackageCount(int residualPackages) { calls.add("count"); }
        @Override public void showInsuranceHistory(List<InsuranceModel> insurancesModel) { history.addAll(insurancesModel); calls.add("history"); }
        @Override public void hideRefreshing() { calls.add("hideRefreshing"); }
    }

    /** The purchase screen, recorded. */
    static final class RecordingPurchase implements BuyInsuranceView {
        final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

        @Override public void setupJoinButton() { calls.add("join"); }
        @Override public void showShipper(ShipperModel shipper) { calls.add("shipper"); }
        @Override public void showInsuranceDetail(InsuranceRequestDetailModel detail) { calls.add("detail"); }
        @Override public void showPaymentFee(PaymentFeeMethod paymentFee) { calls.add("fee"); }
        @Override public void showTotal(double total) { calls.add("total"); }
        @Override public void showLoading() { calls.add("loading"); }
        @Override public void hideLoading() { calls.add("hideLoading"); }
        @Override public void showError() { calls.add("error"); }
        @Override public void showInsufficientBalance() { calls.add("insufficient"); }
        @Override public void closeScreen() { calls.add("closed"); }
        @Override public void showAddCashSuccess(AddCashMoneySuccess success) { calls.add("cash"); }
        @Override public void openPaymentTransaction(String url) { calls.add("web"); }
        @Override public void payWithZaloPay(PaymentModel paymentModel) { calls.add("zalo"); }
        @Override public void startPaymentSdk(double amount, double fee) { calls.add("sdk"); }
    }
}
