/*
 * Lists the fine's payment methods and keeps one pending choice. loadData fetches them from
 * FineUseCase, and onMethodsLoaded marks the one that matches the cached method, or else the
 * first. Taps move the mark, and submit saves the pending method before the view either opens bank
 * selection or shows the chosen fee. methods and pending are shared by these steps, so taps and
 * submit act on the list of the latest load.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodModel;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;

/**
 * Lists the fine's payment methods from {@link FineUseCase}. A tap only marks the pending method;
 * submit saves it as the fine's method (the review screen follows the saved one) and closes the
 * list, first asking for a bank where the method needs one.
 */
public class FeeMethodPresenterImpl<V extends PaymentFeeMethodView3 & ErrorView> extends BasePresenter<V> implements FeeMethodPresenter {
    public final FineUseCase fineUseCase;
    /**
     * The list is copied on load, but its PaymentFeeMethod objects come from FineUseCase, so
     * setSelected changes them in place.
     */
    public List<PaymentFeeMethod> methods = new ArrayList<>();
    /**
     * Null until a load returns at least one method.
     */
    public PaymentFeeMethod pending;

    public FeeMethodPresenterImpl(V view) {
        this(view, FineUseCase.Companion.getInstance());
    }

    public FeeMethodPresenterImpl(V view, FineUseCase fineUseCase) {
        super(view);
        this.fineUseCase = fineUseCase;
    }

    @Override
    public void loadData() {
        view.showLoading();
        addDisposable(fineUseCase.getPaymentFeeMethodList()
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<List<PaymentFeeMethod>>() {
                    @Override
                    public void accept(List<PaymentFeeMethod> list) {
                        onMethodsLoaded(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        view.showError();
                    }
                }));
    }

    public final void onMethodsLoaded(List<PaymentFeeMethod> list) {
        // A null result is treated as an empty list.
        methods = list != null ? new ArrayList<>(list) : new ArrayList<PaymentFeeMethod>();
        PaymentFeeMethod saved = fineUseCase.getCachedPaymentMethod();
        pending = null;
        for (PaymentFeeMethod method : methods) {
            // A match needs both the id and the method name: id 3 with FULLPAYMENT does not match
            // a cached id 3 with EPAYFULLPAYMENT. If several methods match, the last one becomes
            // pending.
            boolean selected = saved != null && saved.getId() == method.getId() && saved.getMethod() == method.getMethod();
            method.setSelected(selected);
            if (selected) {
                pending = method;
            }
        }
        // Without a cached match the first method becomes pending; an empty list leaves pending
        // null, so a later submit does nothing.
        if (pending == null && !methods.isEmpty()) {
            pending = methods.get(0);
            pending.setSelected(true);
        }
        if (pending != null) {
            view.showFeeMethod(pending, false);
        }
        view.showMethods(methods, false);
        view.hideLoading();
    }

    @Override
    public void onFeeMethodSelected(PaymentFeeMethod paymentFeeMethod) {
        for (PaymentFeeMethod method : methods) {
            // Compared by reference: an argument that is not an element of methods still becomes
            // pending, while every row is left unmarked.
            method.setSelected(method == paymentFeeMethod);
        }
        pending = paymentFeeMethod;
        view.showFeeMethod(paymentFeeMethod, true);
        view.showMethods(methods, true);
    }

    @Override
    public void submit() {
        // Captured so the callback acts on the method that was submitted, even if a tap changes
        // pending before the save finishes.
        final PaymentFeeMethod chosen = pending;
        if (chosen == null) {
            return;
        }
        addDisposable(fineUseCase.saveLocalPaymentMethod(chosen)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean saved) {
                        // The Boolean emitted by the save is not read; any emitted value moves on.
                        if (needsBank(chosen)) {
                            view.selectMethod(chosen.getMethod());
                        } else {
                            view.showSelectedFee(chosen);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        view.showError();
                    }
                }));
    }

    /** Card payments on the full-payment pages need a bank when the server says so. */
    public static boolean needsBank(PaymentFeeMethod method) {
        PaymentMethodName name = method.getMethod();
        // Only the two full-payment names reach the model check: FULLPAYMENT with isBankRequired
        // true gives true, and with a null model it gives false.
        if (name != PaymentMethodName.FULLPAYMENT && name != PaymentMethodName.EPAYFULLPAYMENT) {
            return false;
        }
        PaymentMethodModel model = method.getPaymentMethod();
        return model != null && model.isBankRequired();
    }
}
