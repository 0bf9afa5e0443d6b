package unnamed;

import lozi.loship_driver.model.account_bank.AccountBankShipperModel;

/**
 * Told which bank account the driver tapped.
 */
public interface WalletAccountView {
    void onAccountSelected(AccountBankShipperModel account);
}
