package unnamed;

import lozi.loship_driver.model.WalletModel;

/**
 * The withdraw screen's top row: a line about the wallet, written by the subclass for the state
 * of the withdrawal.
 */
public abstract class WalletItem extends WithdrawInfoAdapter {
    public WalletItem(WalletModel wallet) {
        super(wallet);
    }
}
