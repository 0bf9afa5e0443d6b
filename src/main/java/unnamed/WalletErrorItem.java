package unnamed;

import android.text.SpannableStringBuilder;

import lozi.loship_driver.R;
import lozi.loship_driver.model.WalletModel;

/**
 * The wallet's balance, when it is too low to withdraw now.
 */
public final class WalletErrorItem extends WalletItem {
    public WalletErrorItem(WalletModel wallet) {
        super(wallet);
    }

    @Override
    public SpannableStringBuilder createInfoText() {
        return new SpannableStringBuilder(AppResources2.getFormattedString(R.string.withdraw_wallet_too_low,
                FormatUtils.formatNumberWithDong(wallet.getBalance())));
    }
}
