package unnamed;

/**
 * Contract of {@link InsurancePresenter}: the VBI contract loader.
 */
public interface InsuranceContract extends VbiInsuranceDetailPresenter {
}
