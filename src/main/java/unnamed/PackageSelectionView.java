/*
 * Presenter callbacks for choosing a PackageModel and for retrying after failure.
 */
package unnamed;

import lozi.loship_driver.model.add_money.PackageModel;

public interface PackageSelectionView extends Presenter {
    void onPackageSelected(PackageModel pkg);
    void onRetry();
}
