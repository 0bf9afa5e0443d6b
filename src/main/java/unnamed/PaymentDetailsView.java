/*
 * Declares display callbacks for account name, account number, bank and payment method, plus
 * filterBanks taking a query string, on top of Presenter.
 */
package unnamed;

import lozi.loship_driver.model.account_bank.BankModel;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

public interface PaymentDetailsView extends Presenter {
    void showAccountName(String str);

    void showAccountNumber(String str);

    void showBank(BankModel bankModel);

    void showPaymentMethod(PaymentMethodName paymentMethodName);

    void filterBanks(String query);
}
