package unnamed;

import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;

/**
 * The add-money review screen as {@link AddMoneyPresenter3} drives it. The screen implements the
 * first group; the presenter calls the second group, which each lead to one of the first.
 */
public interface AddMoneyView extends BaseView2 {

    /** The amount rows: the package amount and, when there is one, the method's fee. */
    void showAddMoneyPackages(double amount, double fee);

    void showTotal(double total);

    void selectPaymentFee(PaymentFeeMethod paymentFee);

    /** Turns the pay button on. */
    void setupJoinButton();

    void showMessageError();

    /** A cash deposit was registered; the screen shows its pass code. */
    void publishSuccess(AddCashMoneySuccess success);

    /** Pays the order the server made through the ZaloPay app. */
    void submitPayment(PaymentModel paymentModel);

    /** Pays the transaction the server made on the card payment page. */
    void openPaymentWebView(String transactionId);

    /** Asks the MoMo app for a payment token for total, of which fee is the method's fee. */
    void startPayment(double total, double fee);

    /** Closes the add-money screen with RESULT_OK, so the wallet reloads. */
    void finishWithResult();

    default void showAmount(double amount, double fee) {
        showAddMoneyPackages(amount, fee);
    }

    default void showPaymentMethod(PaymentFeeMethod paymentFeeMethod) {
        selectPaymentFee(paymentFeeMethod);
    }

    default void onDataLoaded() {
        setupJoinButton();
    }

    default void showError() {
        showMessageError();
    }

    default void onCashMoneyAdded(AddCashMoneySuccess success) {
        publishSuccess(success);
    }

    default void onPaymentCreated(PaymentModel paymentModel) {
        submitPayment(paymentModel);
    }

    default void onTransactionCreated(String transactionId) {
        openPaymentWebView(transactionId);
    }

    default void requestMomoPayment(double total, double fee) {
        startPayment(total, fee);
    }

    /** The server took the MoMo payment. */
    default void onMomoPaymentSuccess() {
        finishWithResult();
    }
}
