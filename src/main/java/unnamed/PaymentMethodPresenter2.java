/*
 * Presents the payment fee methods and lets the user pick and submit one. onStart loads the
 * methods through the lazily created InsuranceUseCase and stores a mutable copy in paymentMethods;
 * updateView then lists the non-wallet methods and preselects the wallet entry.
 * selectPaymentMethod marks an entry selected by id, and submitSelectedMethod saves it and hands
 * the result to PaymentSelectCallback. Results are observed on the main thread, and load or save
 * errors print the stack trace and show an error message.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodModel;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

public final class PaymentMethodPresenter2 extends BasePresenter<IPaymentMethodView> implements PaymentMethodContract {
    public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PaymentMethodPresenter2.class), "insuranceUsecase", "getInsuranceUsecase()Llozi/loship_driver/usecase/InsuranceUseCase;"))};
    /**
     * UseCaseProvider runs on the first getValue, so the use case is fetched once per presenter
     * and then cached.
     */
    public final Lazy paymentUsecase = LazyKt.lazy(UseCaseProvider.instance);
    /**
     * Holds the last loaded list; it stays empty until the first load succeeds, so updateView
     * shows nothing and submit throws before that.
     */
    public List<PaymentFeeMethod> paymentMethods = new ArrayList();

    public PaymentMethodPresenter2(IPaymentMethodView baseView) {
        super(baseView);
        Intrinsics.checkParameterIsNotNull(baseView, "view");
    }

    /**
     * Static accessors used by PaymentSelectCallback and the anonymous consumers; each just
     * forwards to one field or method of the given presenter.
     */
    public static final IPaymentMethodView getView(PaymentMethodPresenter2 presenter) {
        return presenter.view;
    }

    public static final boolean shouldRequireBank(PaymentMethodPresenter2 presenter) {
        return presenter.isBankTransferRequired();
    }

    public static final void setPaymentMethods(PaymentMethodPresenter2 presenter, List paymentMethods) {
        presenter.paymentMethods = paymentMethods;
    }

    public static final void refreshSelection(PaymentMethodPresenter2 presenter, boolean z) {
        presenter.updateView(z);
    }

    /**
     * Each start triggers a fresh load that replaces the stored list.
     */
    @Override
    public void onStart() {
        loadPaymentMethods();
    }

    public void loadPaymentMethods() {
        addDisposable(getPaymentUseCase().getPaymentMethods().observeOn(RxSchedulers.mainThread()).subscribe(new Consumer<List<? extends PaymentFeeMethod>>() {
            @Override
            public final void accept(List<? extends PaymentFeeMethod> list) {
                PaymentMethodPresenter2 paymentMethodPresenter2 = PaymentMethodPresenter2.this;
                Intrinsics.checkExpressionValueIsNotNull(list, "it");
                // A mutable copy is stored, then the view is refreshed with false, the flag passed
                // on to both view calls in updateView.
                PaymentMethodPresenter2.setPaymentMethods(paymentMethodPresenter2, CollectionsKt.toMutableList(list));
                PaymentMethodPresenter2.refreshSelection(PaymentMethodPresenter2.this, false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                // The error goes to the stack trace and the view shows a generic message;
                // paymentMethods keeps its previous contents.
                Intrinsics.checkParameterIsNotNull(th, "err");
                th.printStackTrace();
                PaymentMethodPresenter2.getView(PaymentMethodPresenter2.this).showErrorMessage();
            }
        }));
    }

    // Bank details are needed only for full-payment methods whose model requires a bank.
    public final boolean isBankTransferRequired() {
        // A missing saved method, or one other than EPAYFULLPAYMENT or FULLPAYMENT, returns false;
        // for example FULLPAYMENT whose model says isBankRequired returns true, while FULLPAYMENT
        // with no model returns false. The saved method is fetched again for each check.
        PaymentFeeMethod savedPaymentMethod = getPaymentUseCase().getSavedPaymentMethod();
        PaymentMethodName method = savedPaymentMethod != null ? savedPaymentMethod.getMethod() : null;
        if (method != PaymentMethodName.EPAYFULLPAYMENT) {
            PaymentFeeMethod savedPaymentMethod2 = getPaymentUseCase().getSavedPaymentMethod();
            if ((savedPaymentMethod2 != null ? savedPaymentMethod2.getMethod() : null) != PaymentMethodName.FULLPAYMENT) {
                return false;
            }
        }
        PaymentFeeMethod savedPaymentMethod3 = getPaymentUseCase().getSavedPaymentMethod();
        if (savedPaymentMethod3 != null) {
            PaymentMethodModel paymentMethod = savedPaymentMethod3.getPaymentMethod();
            if (paymentMethod != null && paymentMethod.isBankRequired()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits the list by SHIPPER_WALLET: with one non-wallet method and two wallet entries A then
     * B, the view lists only the non-wallet method and selects B, the last wallet entry.
     */
    public final void updateView(boolean z) {
        Iterable iterable = this.paymentMethods;
        Collection arrayList = new ArrayList();
        for (Object next : iterable) {
            if (((PaymentFeeMethod) next).getMethod() != PaymentMethodName.SHIPPER_WALLET) {
                arrayList.add(next);
            }
        }
        Iterable iterable2 = this.paymentMethods;
        Collection arrayList2 = new ArrayList();
        for (Object next2 : iterable2) {
            if (((PaymentFeeMethod) next2).getMethod() == PaymentMethodName.SHIPPER_WALLET) {
                arrayList2.add(next2);
            }
        }
        // The wallet selection is sent before the list and is skipped when no wallet entry exists;
        // z is passed unchanged to both calls.
        if (!arrayList2.isEmpty()) {
            ((IPaymentMethodView) this.view).selectPaymentMethod((PaymentFeeMethod) CollectionsKt.last((List) arrayList2), z);
        }
        ((IPaymentMethodView) this.view).setPaymentMethods((List) arrayList, z);
    }

    /**
     * Sets selected on each entry whose id equals the chosen one's and clears it on the rest, then
     * redraws with true and enables submit.
     */
    @Override
    public void selectPaymentMethod(PaymentFeeMethod paymentFeeMethod) {
        Intrinsics.checkParameterIsNotNull(paymentFeeMethod, "paymentMethod");
        Iterable iterable = this.paymentMethods;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            PaymentFeeMethod paymentFeeMethod2 = (PaymentFeeMethod) it.next();
            paymentFeeMethod2.setSelected(paymentFeeMethod.getId() == paymentFeeMethod2.getId());
            arrayList.add(Unit.INSTANCE);
        }
        updateView(true);
        ((IPaymentMethodView) this.view).enableSubmitButton();
    }

    @Override
    public void submitSelectedMethod() {
        Object obj;
        // Finds the first entry flagged selected; if none is, the NoSuchElementException below is
        // thrown before anything is saved.
        Iterator it = this.paymentMethods.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((PaymentFeeMethod) obj).isSelected()) {
                break;
            }
        }
        PaymentFeeMethod paymentFeeMethod = (PaymentFeeMethod) obj;
        if (paymentFeeMethod == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        PaymentFeeMethod paymentFeeMethod2 = paymentFeeMethod;
        // The callback runs on the main thread after the save. Save errors are shown on the view.
        addDisposable(getPaymentUseCase().saveLocalPaymentMethod(paymentFeeMethod2).observeOn(RxSchedulers.mainThread()).subscribe(new PaymentSelectCallback(paymentFeeMethod2, this), new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                th.printStackTrace();
                PaymentMethodPresenter2.getView(PaymentMethodPresenter2.this).showErrorMessage();
            }
        }));
    }

    /**
     * Returns the lazily created InsuranceUseCase, creating it through UseCaseProvider on the
     * first call.
     */
    public final InsuranceUseCase getPaymentUseCase() {
        Lazy lazy = this.paymentUsecase;
        KProperty kProperty = $$delegatedProperties[0];
        return (InsuranceUseCase) lazy.getValue();
    }
}
