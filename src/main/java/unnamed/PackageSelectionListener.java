/*
 * Callback that receives a selected package model.
 */
package unnamed;

import lozi.loship_driver.model.add_money.PackageModel;

public interface PackageSelectionListener {
    void onPackageSelected(PackageModel packageModel);
}
