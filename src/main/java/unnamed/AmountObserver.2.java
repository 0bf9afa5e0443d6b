package unnamed;

/**
 * Watches the package amount on its presenter and hides that view's loading state when the amount
 * changes.
 */
public final class AmountObserver extends ObservableDelegate {

    public final InsurancePaymentPresenter presenter;

    public AmountObserver(Object capturedValue, Object initialValue, final InsurancePaymentPresenter presenter) {
        super(initialValue);
        this.presenter = presenter;
    }

    @Override
    public void onValueChanged(ResultTarget2 property,Object oldValue,Object newValue) {
        Intrinsics.c(property,"property");
        double newAmount = ((Number)newValue).doubleValue();
        double oldAmount = ((Number)oldValue).doubleValue();
        // Only a positive amount hides loading. Zero or a negative amount leaves the view as it
        // is.
        if(newAmount > 0)
            presenter.view.hideLoading();
    }
}
