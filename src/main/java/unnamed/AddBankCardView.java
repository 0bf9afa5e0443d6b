package unnamed;

import lozi.loship_driver.model.account_bank.response_success.add_bank_account.AccountBankSuccessModel;
import lozi.ship.model.DistrictModel;

/**
 * The bank card form as {@link AddBankCardPresenterImpl} drives it.
 */
public interface AddBankCardView extends BaseView2 {
    void setName(String name);

    /** The chosen bank. */
    void showTitle(BankItem bankItem);

    void showTitleDistrict(DistrictModel district);

    /** How to open a card at the chosen bank. */
    void showBankNameDescription(String bankName);

    void hideBankDescription();

    void showCardWarning();

    void onBankAccountAdded(AccountBankSuccessModel account);

    /** The account is registered already. */
    void showCardExistError();

    void showErrorWithCode(String errorCode);

    void showUnknownError();

    void clearFindViewByIdCache();
}
