package unnamed;

/**
 * Change callback for the package amount. Only positive new values notify the view, so resetting
 * to 0 stays silent.
 */
public final class AmountObserver extends rh0 {

    public final Object $initialValue;
    public final PaymentPresenter presenter;

    public AmountObserver(Object initialValue, Object value, PaymentPresenter paymentPresenter) {
        super(value);
        this.$initialValue = initialValue;
        presenter = paymentPresenter;
    }

    public void afterChange(ii0 property, double oldValue, double newValue) {
        if (newValue > 0) {
            presenter.view.onPackageAmountSelected();
        }
    }

    @Override
    public void c(ii0 property, Object oldValue, Object newValue) {
        // Values arrive boxed as Object and are unboxed before the typed callback runs.
        afterChange(property, ((Number) oldValue).doubleValue(), ((Number) newValue).doubleValue());
    }
}
