/*
 * Runs a presenter callback after a Kotlin observable property changes to a positive amount. Which
 * callback runs depends on the constructor used. The PaymentPresenter constructor leads to the
 * join button being set up. The InsurancePaymentPresenter constructor leads to the loading
 * indicator being hidden.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class AmountObserver extends ObservableProperty<Object> {

    public final Object $initialValue;
    public final PaymentPresenter presenter;
    public final InsurancePaymentPresenter paymentPresenter;

    public AmountObserver(Object initialValue, Object value, PaymentPresenter paymentPresenter) {
        super(value);
        this.$initialValue = initialValue;
        presenter = paymentPresenter;
        this.paymentPresenter = null;
    }

    public AmountObserver(Object capturedValue, Object initialValue, final InsurancePaymentPresenter presenter) {
        super(initialValue);
        this.$initialValue = capturedValue;
        this.presenter = null;
        this.paymentPresenter = presenter;
    }

    public void afterChange(KProperty property, double oldValue, double newValue) {
        // Only strictly positive values act, so a reset to 0.0 or a negative amount changes
        // nothing on screen.
        if (newValue > 0) {
            presenter.view.setupJoinButton();
        }
    }

    @Override
    public void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        // A non-null insurance presenter selects onValueChanged; otherwise the payment presenter
        // path runs. Both paths unbox the values as Number, so a value that is not a Number throws
        // ClassCastException.
        if (paymentPresenter != null) {
            onValueChanged(property, oldValue, newValue);
            return;
        }
        afterChange(property, ((Number) oldValue).doubleValue(), ((Number) newValue).doubleValue());
    }

    public void onValueChanged(KProperty property,Object oldValue,Object newValue) {
        Intrinsics.checkParameterIsNotNull(property,"property");
        double newAmount = ((Number)newValue).doubleValue();
        double oldAmount = ((Number)oldValue).doubleValue();
        if(newAmount > 0)
            paymentPresenter.view.hideLoading();
    }
}
