package unnamed;

/**
 * Loads the contract of one VBI motor policy for {@link WebPageView}.
 */
public interface VbiInsuranceDetailPresenter extends BaseView {
    void loadInsuranceDetail(int insuranceId);
}
