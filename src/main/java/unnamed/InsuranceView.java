/*
 * Callbacks that an insurance screen implements to show insurance lists, history, packages, a
 * package count and an empty state, to toggle loading and refreshing, and to finish with a result.
 */
package unnamed;

import java.util.List;

import lozi.loship_driver.model.insurances.InsuranceModel;
import lozi.loship_driver.model.insurances.InsurancePackages;

public interface InsuranceView extends BaseView2 {
    void showInsuranceList(List<InsuranceModel> insuranceModels);
    void finishWithResult();
    void showPackages(InsurancePackages insurancePackages);
    void showEmptyState();
    void showLoading();
    void hideLoading();
    void showPackageCount(int residualPackages);
    void showInsuranceHistory(List<InsuranceModel> insurancesModel);
    void hideRefreshing();
}
