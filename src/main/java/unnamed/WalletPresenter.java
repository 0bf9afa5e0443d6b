package unnamed;

import lozi.loship_driver.model.WalletModel;
import lozi.loship_driver.model.account_bank.AccountBankShipperModel;
import lozi.loship_driver.model.defination.WithdrawMethodType;

/**
 * The withdraw screen's presenter, as its screen drives it.
 */
public interface WalletPresenter extends Presenter {
    /** Shows the wallet and loads what a withdrawal of it needs. */
    void showWallet(WalletModel wallet);

    /** Withdraws with this method (to a bank account, or in cash at the office). */
    void openMethod(WithdrawMethodType type);

    /** The bank account a bank withdrawal goes to. */
    void openAccount(AccountBankShipperModel account);

    /** Sends the withdrawal request. */
    void openAdvance();
}
