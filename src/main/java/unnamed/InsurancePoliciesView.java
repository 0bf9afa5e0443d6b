package unnamed;

import java.util.List;

import lozi.loship_driver.model.insurances.InsuranceModel;

/**
 * View of a policy list with tabs, driven by {@link InsurancePoliciesPresenter}.
 */
public interface InsurancePoliciesView extends BaseView2 {
    void changeTab(int tabIndex);

    void showPolicies(List<InsuranceModel> policies);

    void appendPolicies(List<InsuranceModel> policies);

    void showPackageInfo();

    void finishWithResult();

    void showError();

    void hideLoading();
}
