package unnamed;

import lozi.loship_driver.model.FineRequest;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;

/**
 * The fine review screen as {@link FeePaymentPresenter} drives it. The screen implements the first
 * group; the presenter calls the second group, which each lead to one of the first.
 */
public interface PaymentView extends BaseView2 {

    void showShipperInfo(ShipperModel shipperModel);

    void showTotal(double total);

    void showFeeList(double fine, double fee);

    void onPaymentFeeSelected(PaymentFeeMethod paymentFee);

    /** Turns the confirm button on and makes it pay. */
    void setupConfirmButton();

    /** Turns the confirm button off. */
    void disableConfirm();

    void showGenericError();

    void showError();

    /** The fine is paid: the screen reports it and closes. */
    void onFineSuccess();

    /** A cash payment was registered; the screen shows its pass code. */
    void onFineRequestReady(FineRequest fineRequest);

    /** Pays the order the server made through the ZaloPay app. */
    void onPaymentModelReady(PaymentModel paymentModel);

    /** Pays the transaction the server made on the card payment page. */
    void startPaymentWithToken(String transactionId);

    /** Asks the MoMo app for a payment token for total, of which fee is the method's fee. */
    void startPayment(double total, double fee);

    default void showShipper(ShipperModel shipperModel) {
        showShipperInfo(shipperModel);
    }

    default void showTotalAmount(double total) {
        showTotal(total);
    }

    default void showAmountDetail(double fine, double fee) {
        showFeeList(fine, fee);
    }

    default void showPaymentMethod(PaymentFeeMethod paymentFeeMethod) {
        onPaymentFeeSelected(paymentFeeMethod);
    }

    default void enablePayment() {
        setupConfirmButton();
    }

    /** The wallet holds less than the fine and its fee, so paying from it is turned off. */
    default void showLowBalance() {
        disableConfirm();
    }

    default void showInsufficientBalance() {
        showGenericError();
    }

    default void showPaymentSuccess() {
        onFineSuccess();
    }

    default void showFineRequest(FineRequest fineRequest) {
        onFineRequestReady(fineRequest);
    }

    default void showPaymentInfo(PaymentModel paymentModel) {
        onPaymentModelReady(paymentModel);
    }

    default void openPaymentApp(String transactionId) {
        startPaymentWithToken(transactionId);
    }

    default void openMomo(double total, double fee) {
        startPayment(total, fee);
    }
}
