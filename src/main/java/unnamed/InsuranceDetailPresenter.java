package unnamed;

/**
 * Loads the contract of one Igloo policy for {@link InsuranceDetailView}.
 */
public interface InsuranceDetailPresenter extends BaseView {
    void loadInsuranceDetail(int insuranceId);
}
