/*
 * Presents the payment-fee methods offered by the AddMoneyUseCase, which is created on first use
 * through addMoneyUseCaseLazy and also holds the currently selected method. onStart loads the
 * methods, keeps them in paymentFeeMethods and shows them. showPaymentFeeMethod marks one method
 * as selected, records it in the use case and redraws the list. confirmPayment then either asks
 * for a bank account or confirms the selection. The static accessors let the anonymous RxJava
 * consumers reach the list and the view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodModel;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PaymentMethodPresenter extends BasePresenter2<PaymentMethodView> implements PaymentFeeMethodView2 {

    public final Lazy addMoneyUseCaseLazy = LazyKt.lazy(AddMoneyUseCaseInitializer.INSTANCE);
    /**
     * Kotlin delegate metadata for the addMoneyUseCase property; getAddMoneyUseCase reads its
     * first entry alongside the lazy value.
     */
    public static final KProperty[] delegatedProperties = {Reflection
            .property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PaymentMethodPresenter.class), "addMoneyUseCase", "getAddMoneyUseCase()Llozi/loship_driver/usecase/AddMoneyUseCase;"))};
    public List<PaymentFeeMethod> paymentFeeMethods = new ArrayList<>();

    public PaymentMethodPresenter(BaseView2 view) {
        super(view);
    }

    @Override
    public void onStart() {
        loadPaymentMethods();
    }

    @Override
    public void loadPaymentMethods() {
        // The stream runs on the schedulers from SchedulerProvider2, and its subscription is
        // registered through addDisposable. On success the list is replaced with a mutable copy
        // and shown with false; on failure the error is printed and the view shows a load error.
        addDisposable(getAddMoneyUseCase().getPaymentFeeMethods().compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<List<? extends PaymentFeeMethod>>() {
                    @Override
                    public final void accept(List<? extends PaymentFeeMethod> list) {
                        paymentFeeMethods = CollectionsKt.toMutableList(list);
                        PaymentMethodPresenter.getView(PaymentMethodPresenter.this).showPaymentMethods(PaymentMethodPresenter.getMethodList(PaymentMethodPresenter.this), false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable err) {
                        err.printStackTrace();
                        PaymentMethodPresenter.getView(PaymentMethodPresenter.this).showLoadError();
                    }
                }));
    }


    public final boolean requiresBankAccount() {
        PaymentFeeMethod feeMth = getAddMoneyUseCase().getSelectedPaymentFeeMethod();
        // Only EPAYFULLPAYMENT and FULLPAYMENT can need a bank account; any other method, or no
        // selection, returns false.
        if ((feeMth != null ? feeMth.getMethod() : null) != PaymentMethodName.EPAYFULLPAYMENT) {
            PaymentFeeMethod currentMth = getAddMoneyUseCase().getSelectedPaymentFeeMethod();
            if ((currentMth != null ? currentMth.getMethod() : null) != PaymentMethodName.FULLPAYMENT) {
                return false;
            }
        }
        PaymentMethodModel paymentMethod;
        PaymentFeeMethod selectedMth = getAddMoneyUseCase().getSelectedPaymentFeeMethod();
        // Even for those two methods, a missing PaymentMethodModel gives false.
        return selectedMth != null && (paymentMethod = selectedMth.getPaymentMethod()) != null && paymentMethod.isBankRequired();
    }

    @Override
    public void showPaymentFeeMethod(PaymentFeeMethod paymentMethod) {
        Iterable methods;
        methods = paymentFeeMethods;
        Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(methods, 10));
        // Each stored method has its selected flag set in place, true only where its id equals the
        // chosen method's id; paymentMethod must be non-null because its id is read on every pass.
        for (Object item : methods) {
            PaymentFeeMethod paymentType = (PaymentFeeMethod) item;
            paymentType.setSelected(paymentMethod.getId() == paymentType.getId());
            Unit unitValue = Unit.INSTANCE;
            results.add(unitValue);
        }
        // The choice is saved in the use case before redrawing, so confirmPayment and
        // requiresBankAccount read it afterwards.
        getAddMoneyUseCase().setSelectedPaymentFeeMethod(paymentMethod);
        ((PaymentMethodView) view).showPaymentMethods(paymentFeeMethods, true);
        this.view.onPaymentMethodChanged();
    }

    @Override
    public void confirmPayment() {
        // With no selection nothing happens; otherwise the view is either told which method needs
        // a bank account or given the selection to confirm.
        PaymentFeeMethod feeMth = getAddMoneyUseCase().getSelectedPaymentFeeMethod();
        if (feeMth != null) {
            if (requiresBankAccount()) {
                PaymentMethodView paymentView = this.view;
                PaymentMethodName method = feeMth.getMethod();
                paymentView.showBankAccountRequired(method);
            } else {
                this.view.confirmPaymentMethod(feeMth);
            }
        }

    }

    static public final List getMethodList(PaymentMethodPresenter presenter) {
        return presenter.paymentFeeMethods;
    }

    static public final void setMethodList(PaymentMethodPresenter presenter, List value) {
        presenter.paymentFeeMethods = value;
    }

    static public final PaymentMethodView getView(PaymentMethodPresenter presenter) {
        return presenter.view;
    }

    public final AddMoneyUseCase getAddMoneyUseCase() {
        Lazy lazy = this.addMoneyUseCaseLazy;
        KProperty property = delegatedProperties[0];
        // Lazy.getValue runs AddMoneyUseCaseInitializer on the first call only and returns the
        // same object afterwards.
        return (AddMoneyUseCase) lazy.getValue();
    }
}
