package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import com.google.gson.JsonObject;

import lozi.loship_driver.model.FineRequest;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

import java.util.ArrayList;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 20 by MoMo: a driver locked for a fine picks MoMo, is sent to the MoMo app for fine plus fee,
 * and the token MoMo hands back pays the fine on the server, which lifts the lock and leaves the
 * wallet alone.
 */
@RunWith(RobolectricTestRunner.class)
public class MomoFinePaymentJobTest {

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    /** Records what FeePaymentPresenter asks of the fine review screen. */
    static class RecordingFine implements PaymentView {
        final List<String> calls = new ArrayList<>();

        @Override public void showShipperInfo(ShipperModel shipperModel) { calls.add("shipper"); }
        @Override public void showTotal(double total) { calls.add("total " + (long) total); }
        @Override public void showFeeList(double fine, double fee) { calls.add("fine " + (long) fine + " fee " + (long) fee); }
        @Override public void onPaymentFeeSelected(PaymentFeeMethod paymentFee) { calls.add("method " + paymentFee.getMethod()); }
        @Override public void setupConfirmButton() { calls.add("payEnabled"); }
        @Override public void disableConfirm() { calls.add("payDisabled"); }
        @Override public void showGenericError() { calls.add("insufficient"); }
        @Override public void showError() { calls.add("error"); }
        @Override public void onFineSuccess() { calls.add("paid"); }
        @Override public void onFineRequestReady(FineRequest fineRequest) { calls.add("cashRequest"); }
        @Override public void onPaymentModelReady(PaymentModel paymentModel) { calls.add("paymentApp"); }
        @Override public void startPaymentWithToken(String transactionId) { calls.add("paymentApp"); }
        @Override public void startPayment(double total, double fee) { calls.add("momo"); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }

    @Test
    public void aFinePaidThroughMomoUnlocksTheDriver() throws Exception {
        Backend server = DriverSession.open(DriverSession.FINED_DRIVER);
        ShipperModel shipper = ApiClient.createService(ShipperService.class).getShipper().blockingFirst().getData();
        RecordingFine screen = new RecordingFine();
        FeePaymentPresenter presenter = new FeePaymentPresenter(screen);
        for (PaymentFeeMethod method : presenter.getFineUseCase().getPaymentFeeMethodList().blockingFirst()) {
            if (method.getMethod() == PaymentMethodName.MOMOPAY) {
                presenter.getFineUseCase().saveLocalPaymentMethod(method).blockingFirst();  // the method picker
            }
        }

        presenter.showShipper(shipper);
        presenter.hideLoading();
        settle(() -> screen.calls.contains("fine 50000 fee 3000"));
        presenter.showError();  // the review screen's pay button
        settle(() -> screen.calls.contains("momo"));
        assertTrue(screen.calls.toString(), screen.calls.contains("total 53000"));

        presenter.showBankInfo("momo-token-1", "0912000222");  // what the screen passes on when MoMo answers OK
        settle(() -> screen.calls.contains("paid") || screen.calls.contains("error"));

        assertTrue(screen.calls.toString(), screen.calls.contains("paid"));
        JsonObject fined = server.shipper(DriverSession.FINED_DRIVER);
        assertFalse(fined.get("lockPayFine").getAsBoolean());
        assertFalse(fined.has("fine"));
        assertEquals(0, server.wallet(DriverSession.FINED_DRIVER).get("overbalance").getAsDouble(), 0.001);
    }
}
