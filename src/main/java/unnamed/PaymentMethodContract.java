package unnamed;

/**
 * Contract of {@link PaymentMethodPresenter2}.
 */
public interface PaymentMethodContract extends IPaymentMethodPresenter {
}
