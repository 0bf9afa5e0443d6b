/*
 * Presents the fee payment methods. onCreate loads them from the InsuranceUseCase, obtained lazily
 * through PaymentFeeUseCaseProvider, into paymentMethods, observing on the main thread.
 * updateSelection splits that list into the SHIPPER_WALLET entry and the rest for the view, and
 * selectMethod marks one method by id and re-renders. confirmSelection saves the selected method,
 * and PaymentMethodSelectListener then uses isBankRequired to pick which view call to make. Every
 * subscription goes through addDisposable, and load or save errors print the trace and call
 * showError.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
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

public final class PaymentFeeMethodPresenter2 extends BasePresenter2<PaymentFeeMethodView> implements PaymentFeeMethodPresenter {


    public static final KProperty delegatedProperties[] = new KProperty[]{
            Reflection.property1(
                    new FieldProperty(Reflection.getOrCreateKotlinClass(PaymentFeeMethodPresenter2.class),
                            "insuranceUsecase",
                            "getInsuranceUsecase()Llozi/loship_driver/usecase/InsuranceUseCase;"))
    };
    /**
     * Created on the first getUseCase call; Kotlin's default lazy is synchronized, so the provider
     * runs only once.
     */
    public final Lazy useCase = LazyKt.lazy(PaymentFeeUseCaseProvider.INSTANCE);
    /**
     * Empty until the load succeeds, then replaced as a whole by a mutable copy of the loaded
     * list, never merged.
     */
    public List<PaymentFeeMethod> paymentMethods = new ArrayList<>();

    public PaymentFeeMethodPresenter2(BaseView2 view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void onCreate() {
        this.loadPaymentMethods();
    }

    public void loadPaymentMethods() {

        // Results are observed on the main thread because both handlers call into the view.
        addDisposable(getUseCase().getVbiPaymentMethods()
                .observeOn(SchedulerProvider2.mainThread())
                .subscribe(new Consumer<List<? extends PaymentFeeMethod>>() {
                    @Override
                    public final void accept(List<? extends PaymentFeeMethod> list) {
                        PaymentFeeMethodPresenter2 fs = PaymentFeeMethodPresenter2.this;
                        Intrinsics.checkNotNullExpressionValue(list, "it");
                        setPaymentMethods(fs, CollectionsKt.toMutableList(list));
                        // Renders the fresh list with false, the value that selectMethod later
                        // switches to true.
                        PaymentFeeMethodPresenter2.setSelectionLoading(PaymentFeeMethodPresenter2.this, false);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable err) {
                        Intrinsics.checkNotNullParameter(err, "err");
                        err.printStackTrace();
                        PaymentFeeMethodPresenter2.getView(PaymentFeeMethodPresenter2.this).showError();
                    }
                }));
    }

    /**
     * True only when the saved method is EPAYFULLPAYMENT or FULLPAYMENT and its PaymentMethodModel
     * reports that a bank is required. For example, a saved FULLPAYMENT with a bank required gives
     * true, SHIPPER_WALLET gives false, and no saved method gives false because its name reads as
     * null.
     */
    public final boolean isBankRequired() {
        PaymentFeeMethod savedPaymentMethod = getUseCase().getSavedPaymentMethod();
        PaymentMethodName paymentMethodName11 = null;
        PaymentMethodName paymentMethodName = savedPaymentMethod != null ? savedPaymentMethod.getMethod() : null;

        // Any method other than the two full-payment kinds returns false here; the saved method is
        // fetched again at each check.
        if (paymentMethodName != PaymentMethodName.EPAYFULLPAYMENT) {

            PaymentFeeMethod savedPaymentMethod2 = getUseCase().getSavedPaymentMethod();

            if ((savedPaymentMethod2 != null ? savedPaymentMethod2.getMethod() : paymentMethodName11) != PaymentMethodName.FULLPAYMENT)
                return false;
        }

        PaymentFeeMethod savedPaymentMethod3 = getUseCase().getSavedPaymentMethod();
        if (savedPaymentMethod3 != null) {
            PaymentMethodModel paymentMethod = savedPaymentMethod3.getPaymentMethod();
            if (paymentMethod != null && paymentMethod.isBankRequired()) {
                return true;
            }
        }
        return false;

    }

    public final void updateSelection(boolean feeSelected) {

        // The first pass keeps every non-wallet method and the second collects wallet methods. For
        // example, [wallet, A, B] sends A and B to showPaymentMethods and the wallet to
        // showSelected.
        Iterable methods = this.paymentMethods;
        ArrayList thiscollection = new ArrayList();

        Iterator iterator = methods.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((PaymentFeeMethod) item).getMethod() != PaymentMethodName.SHIPPER_WALLET) {
                thiscollection.add(item);
            }
        }


        methods = this.paymentMethods;
        ArrayList thiscollection2 = new ArrayList();
        for (Object item : methods) {
            Object item2 = item;
            if (((PaymentFeeMethod) item2).getMethod() == PaymentMethodName.SHIPPER_WALLET) {
                thiscollection2.add(item2);
            }
        }
        // Without a wallet entry showSelected is skipped; with several, only the first is shown.
        if (!thiscollection2.isEmpty()) {
            PaymentFeeMethod fee = (PaymentFeeMethod) CollectionsKt.first((List) thiscollection2);
            this.view.showSelected(fee, feeSelected);
        }
        this.view.showPaymentMethods(thiscollection, feeSelected);
    }

    @Override
    public void selectMethod(PaymentFeeMethod paymentFee) {
        Intrinsics.checkNotNullParameter(paymentFee, "paymentMethod");
        Iterable methods = this.paymentMethods;
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(methods, 10));
        Iterator iterator = methods.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            PaymentFeeMethod method = (PaymentFeeMethod) item;
            // Only methods whose id equals the chosen id end up selected, and all others are
            // cleared. For example, ids 1, 2, 3 with 2 chosen leaves only 2 selected, and an id
            // not in the list clears every method.
            method.setSelected(paymentFee.getId() == method.getId());
            collection.add(Unit.INSTANCE);
        }

        // Re-renders with true, then lets the view enable its submit control.
        this.updateSelection(true);
        this.view.enableSubmit();
    }

    /**
     * Saves the first selected method and stops looking. The outcome is handled by
     * PaymentMethodSelectListener, and save errors are shown on the view.
     */
    @Override
    public void confirmSelection() {
        Iterator iterator = this.paymentMethods.iterator();

        while (iterator.hasNext()) {
            PaymentFeeMethod item = (PaymentFeeMethod) iterator.next();
            if (item.isSelected()) {
                this.addDisposable(this.getUseCase().saveLocalPaymentMethod(item).observeOn(SchedulerProvider2.mainThread()).subscribe(new PaymentMethodSelectListener(item, this), new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable err) {
                        err.printStackTrace();
                        PaymentFeeMethodPresenter2.getView(PaymentFeeMethodPresenter2.this).showError();
                    }
                }));
                return;
            }
        }
        // Reached only when no method is selected, for example before any selectMethod call or
        // while the list is still empty.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final InsuranceUseCase getUseCase() {

        KProperty kProperty = delegatedProperties[0];
        // The lazy value is cast to InsuranceUseCase, which is the type PaymentFeeUseCaseProvider
        // returns.
        return (InsuranceUseCase) this.useCase.getValue();
    }

    /**
     * These static accessors let PaymentMethodSelectListener and the anonymous consumers reach the
     * view, the bank check, rendering and the list.
     */
    public static PaymentFeeMethodView getView(PaymentFeeMethodPresenter2 fs) {
        return fs.view;
    }

    public static boolean hasRequiredBank(PaymentFeeMethodPresenter2 fs) {
        return fs.isBankRequired();
    }

    public static void setSelectionLoading(PaymentFeeMethodPresenter2 fs, boolean value) {
        fs.updateSelection(value);
    }

    public static void setPaymentMethods(PaymentFeeMethodPresenter2 fs, List list) {
        fs.paymentMethods = list;
    }

}
