/*
 * View contract for a package list: it either shows the given packages or shows an empty state.
 */
package unnamed;

import java.util.List;

import lozi.loship_driver.model.add_money.PackageModel;

public interface OrderPackageView extends BaseView2 {
    void showPackages(List<PackageModel> list, boolean serviceName);

    void showEmptyState();
}
