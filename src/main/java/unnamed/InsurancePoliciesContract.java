package unnamed;

/**
 * Presenter side of {@link InsurancePoliciesView}.
 */
public interface InsurancePoliciesContract extends Presenter {
    void onTabChanged(int tabIndex);

    void loadPolicies(boolean isRefresh);
}
