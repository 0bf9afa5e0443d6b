/*
 * Formats the balance with the currency mark and places it in the balance string, for the wallet
 * row shown when a withdrawal can go ahead.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import lozi.loship_driver.R;
import lozi.loship_driver.model.WalletModel;

/**
 * The wallet's balance, when it can be withdrawn.
 */
public final class WalletSuccessItem extends WalletItem {
    public WalletSuccessItem(WalletModel wallet) {
        super(wallet);
    }

    @Override
    public SpannableStringBuilder createInfoText() {
        return new SpannableStringBuilder(AppResources2.getFormattedString(R.string.withdraw_wallet_balance,
                FormatUtils.formatNumberWithDong(wallet.getBalance())));
    }
}
