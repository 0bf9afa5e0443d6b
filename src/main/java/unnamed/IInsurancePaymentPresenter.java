package unnamed;

/**
 * Contract of {@link InsurancePaymentPresenter}.
 */
public interface IInsurancePaymentPresenter extends ReviewPresenter {
}
