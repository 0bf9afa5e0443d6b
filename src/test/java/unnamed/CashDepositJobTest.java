/*
 * Drives the cash deposit path below the screens. The test stores an amount and the COD fee method
 * in the shared AddMoneyUseCase instance, then builds AddMoneyPresenter3 over a recording review
 * view, loads it and submits. The presenter reads what the use case holds, so the saves must come
 * before loadData. The result is checked three ways: the pass code the view receives, the open
 * deposit request the use case reports, and the wallet's overbalance on the server, which must not
 * move.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 14 (add money, cash at the office): the driver picks an amount and cash as the method; the
 * server opens a deposit request with a pass code to show at the office, and the balance waits for
 * the office to be paid.
 */
@RunWith(RobolectricTestRunner.class)
public class CashDepositJobTest {

    @After
    public void forgetTheSession() throws Exception {
        // Drops the use-case singletons, which keep the services of the client they were first
        // made with, so the next test's session builds fresh ones.
        DriverSession.forgetUseCases();
    }

    /** Records what AddMoneyPresenter3 asks of the review screen. */
    static class RecordingReview implements AddMoneyView {
        /**
         * Each call is kept as a short label; the payment-app, web view and momo routes are
         * recorded too, so an unexpected route shows in the failure message.
         */
        final List<String> calls = new ArrayList<>();
        AddCashMoneySuccess deposit;

        /**
         * The amount is cast to long so 200000.0 records as "amount 200000".
         */
        @Override public void showAddMoneyPackages(double amount, double fee) { calls.add("amount " + (long) amount); }
        @Override public void showTotal(double total) { calls.add("total " + (long) total); }
        @Override public void selectPaymentFee(PaymentFeeMethod paymentFee) { calls.add("method " + paymentFee.getMethod()); }
        @Override public void setupJoinButton() { }
        @Override public void showMessageError() { calls.add("error"); }
        /**
         * Keeps the returned deposit so the test can compare its amount and pass code with the
         * open request.
         */
        @Override public void publishSuccess(AddCashMoneySuccess success) { deposit = success; calls.add("passcode"); }
        @Override public void submitPayment(PaymentModel paymentModel) { calls.add("paymentApp"); }
        @Override public void openPaymentWebView(String transactionId) { calls.add("paymentApp"); }
        @Override public void startPayment(double total, double fee) { calls.add("momo"); }
        @Override public void finishWithResult() { calls.add("finish"); }
        @Override public void showLoading() { }
        /**
         * Of the two loading calls only hideLoading is recorded, because the wait after submitting
         * uses it to stop when no deposit arrives.
         */
        @Override public void hideLoading() { calls.add("hideLoading"); }
    }

    @Test
    public void theDriverAsksToPayCashAtTheOfficeAndGetsAPassCode() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        // Read before submitting so the last assert can show that cash at the office leaves the
        // balance unchanged.
        double before = server.wallet(DriverSession.DRIVER).get("overbalance").getAsDouble();
        AddMoneyUseCase money = AddMoneyUseCase.Companion.getInstance();
        money.saveAddMoneyPackage(200000);
        // blockingFirst waits for the method list; only the COD entry is saved, and if none
        // matched, the later "method COD" assert fails.
        for (PaymentFeeMethod method : money.getPaymentMethods().blockingFirst()) {
            if (method.getMethod() == PaymentMethodName.COD) {
                money.savePaymentFeeMethod(method);
            }
        }
        RecordingReview review = new RecordingReview();
        AddMoneyPresenter3 presenter = new AddMoneyPresenter3(review);
        presenter.loadData();
        // The call list is the assert message, so a failure shows every view call made.
        assertTrue(review.calls.toString(), review.calls.contains("total 200000"));
        assertTrue(review.calls.toString(), review.calls.contains("method COD"));

        presenter.submitPayment();
        // Stops on a deposit or on hideLoading; the latter covers a failed submit, so the test
        // fails at the asserts rather than waiting out the whole settle loop.
        settle(() -> review.deposit != null || review.calls.contains("hideLoading"));

        assertTrue(review.calls.toString(), review.calls.contains("passcode"));
        assertEquals(200000, review.deposit.getDepositAmount(), 0.001);
        assertTrue(review.deposit.getPasscode() > 0);
        // the open request is what the Wallet tab shows; the balance waits for the office
        AddCashMoneySuccess open = money.depositRequests().blockingFirst();
        assertEquals(review.deposit.getPasscode(), open.getPasscode());
        // Same overbalance as before: opening the deposit request alone does not credit the
        // wallet.
        assertEquals(before, server.wallet(DriverSession.DRIVER).get("overbalance").getAsDouble(), 0.001);
    }
}
