package unnamed;

import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.insurances.InsuranceRequestDetailModel;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;

/**
 * View of the Igloo purchase review, driven by {@link PaymentPresenter}.
 */
public interface BuyInsuranceView extends BaseView2 {
    /**
     * A package amount is known: the join button may pay.
     */
    void setupJoinButton();

    void showShipper(ShipperModel shipper);

    void showInsuranceDetail(InsuranceRequestDetailModel detail);

    void showPaymentFee(PaymentFeeMethod paymentFee);

    void showTotal(double total);

    void showLoading();

    void hideLoading();

    void showError();

    void showInsufficientBalance();

    /**
     * The package is paid: leaves the screen with an OK result.
     */
    void closeScreen();

    void showAddCashSuccess(AddCashMoneySuccess success);

    /**
     * Opens the payment page of the transaction.
     */
    void openPaymentTransaction(String url);

    void payWithZaloPay(PaymentModel paymentModel);

    void startPaymentSdk(double amount, double fee);
}
