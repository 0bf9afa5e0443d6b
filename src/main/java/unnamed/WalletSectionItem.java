package unnamed;

import lozi.loship_driver.R;

/**
 * The title above the withdrawal summary.
 */
public final class WalletSectionItem extends AccountHeaderItem {
    @Override
    public int titleRes() {
        return R.string.withdraw_summary_title;
    }
}
