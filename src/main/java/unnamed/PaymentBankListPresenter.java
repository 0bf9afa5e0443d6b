package unnamed;

import lozi.loship_driver.model.account_bank.BankModel;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

/**
 * The add-money bank list's presenter, as its screen drives it.
 */
public interface PaymentBankListPresenter extends Presenter {
    /** Loads the banks that pay through the given method. */
    void setPaymentMethod(PaymentMethodName paymentMethod);

    void searchBank(String query);

    void selectBank(BankModel bank);

    /** Keeps the picked bank on the chosen payment method, for the review to charge. */
    void saveSelectedBankCode(String bankCode);
}
