package unnamed;

import java.util.List;

import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.WithdrawModel;
import lozi.loship_driver.model.account_bank.AccountBankShipperModel;
import lozi.loship_driver.model.defination.ShipperType;
import lozi.loship_driver.model.defination.WithdrawMethodType;
import lozi.loship_driver.model.withdraw.WithdrawFeeRes;
import lozi.loship_driver.model.withdraw.WithdrawMethod;

/**
 * The withdraw screen as {@link WalletPresenterImpl} drives it. The show*Page calls put a blank
 * placeholder in a row's place while it loads.
 */
public interface WalletView extends BaseView2 {
    void showLoadingPage();

    void showBankPage();

    void showBankPage2();

    void showAmountPage();

    void showWithdrawPage();

    /** Nothing can be withdrawn now. */
    void showWarningPage();

    void showShipperPage(ShipperModel shipper);

    void showShipperType(ShipperType type);

    void showAccounts(List<AccountBankShipperModel> accounts);

    /** The withdrawal summary: method, fee and what reaches the driver. */
    void showConfirmDialog(WalletModel wallet, WithdrawMethodType type, WithdrawFeeRes fee, ShipperType shipperType,
                           Boolean isLowAmount, List<WithdrawMethod> methods);

    /** The wallet must keep at least this much after a withdrawal. */
    void showAmountWarning(double minimumBalance);

    /** A withdrawal must be at least this much. */
    void showMinimumWarning(double minimumWithdraw);

    void showWithdrawSuccess(WalletModel wallet);

    void showWithdrawError(WalletModel wallet);

    void showRedButton();

    void showButtonDisabled();

    void showNormalButton();

    void hideButton();

    void showError();

    /** The request went through: back to the wallet with it. */
    void returnResult(WithdrawModel withdraw);
}
