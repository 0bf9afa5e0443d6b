/*
 * Screen that lists payment fee methods in a recycler list and passes the user's choices to a
 * presenter. The presenter is built by createPresenter and starts loading in onActivityCreated. It
 * then drives the screen through the view callbacks: showMethods and showFeeMethod fill the list,
 * selectMethod opens the bank list for a result, showSelectedFee and onBack close the screen, and
 * hideLoading enables submitting. findCachedView keeps views by id in viewCache, which
 * onDestroyView empties so no view from a destroyed layout is handed out again.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;
import lozi.loship_driver.widget.ActionbarDriver;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeeMethodFragment extends BaseCollectionFragment<FeeMethodPresenter> implements PaymentFeeMethodView3, ErrorView, ActionbarDriver.BackListener, PaymentFeeListener {
    /**
     * Holds the factory for new instances.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Created lazily by findCachedView and emptied in clearViewCache, so it is null until the
     * first lookup.
     */
    public HashMap viewCache;

    /**
     * Must run after the view exists, because findCachedView returns null before then and the cast
     * views would be null.
     */
    public final void setupViews() {
        ((ActionbarDriver) findCachedView(R.id.actionbar)).setBackListener(this);
        adapter.bind(AddMoneyHeaderAdapter3.class, new AddMoneyHeaderAdapter3());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Gives the list a click action that does nothing.
        UiExtensionsKt.setOnClickAction((RecyclerView) findCachedView(R.id.recyclerView), EmptyAction.INSTANCE);
        setupViews();
        // The presenter may not be set yet, so loading is skipped rather than failing.
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public void selectPaymentFeeMethod(PaymentFeeMethod paymentMethod) {
        // Throws at once if a null method arrives from an item.
        Intrinsics.checkParameterIsNotNull(paymentMethod, "paymentMethod");
        if (presenter != null) {
            presenter.onFeeMethodSelected(paymentMethod);
        }
    }

    @Override
    public FeeMethodPresenter createPresenter() {
        return new FeeMethodPresenterImpl(this);
    }

    @Override
    public void setupAdapter() {
        // Registers the three section types that later bind calls address by class.
        addItem(FeeMethodSelectedEvent.class);
        addItem(AddMoneyHeaderAdapter3.class);
        addItem(FeeMethodItem.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fine_method_layout;
    }

    @Override
    public void onContentViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onContentViewCreated(view, container, savedInstanceState);
    }

    @Override
    public void showMethods(List<? extends PaymentFeeMethod> mPaymentMethods, boolean atTop) {
        Intrinsics.checkParameterIsNotNull(mPaymentMethods, "mPaymentMethods");
        // With atTop, each method is bound at its index, so methods A, B and C land at positions
        // 0, 1 and 2. Otherwise the whole section is replaced in one bindAll call.
        if (atTop) {
            // Each item is inserted at its own position in the list.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(mPaymentMethods, 10));
            Iterator iterator = mPaymentMethods.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int i = index + 1;
                // The counter only goes negative after int overflow, and that raises an error.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                PaymentFeeMethod item = (PaymentFeeMethod) next;
                // Passes this fragment as the item's listener, so a tap can call back into it.
                adapter.bindAt(FeeMethodItem.class, index, new FeeMethodItem(item, this));
                arrayList.add(UnitValue.INSTANCE);
                index = i;
            }
            return;
        }
        Iterable<? extends PaymentFeeMethod> methods = mPaymentMethods;
        // Presized to the input size when it is known, and to 10 otherwise.
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(mPaymentMethods, 10));
        for (PaymentFeeMethod method : methods) {
            items.add(new FeeMethodItem(method, this));
        }
        adapter.bindAll(FeeMethodItem.class, items);
    }

    @Override
    public void selectMethod(PaymentMethodName paymentMethod) {
        Intrinsics.checkParameterIsNotNull(paymentMethod, "paymentMethod");
        // Builds the bank list screen for the chosen payment method.
        BankListFragment bankFragment = BankListFragment.FACTORY.newInstance(paymentMethod);
        Intrinsics.checkExpressionValueIsNotNull(bankFragment, "BankListFragment.getInstance(paymentMethod)");
        // The callback takes two arguments (result code and data), which matches the arity of 2
        // given to the base.
        final class BankResultCallback extends LambdaBase implements Function2 {
            public final void onResult(int resultCode, Intent data) {
                final class FinishAction extends LambdaBase implements Function0 {
                    public final void perform() {
                        FragmentExtKt.popBackWithResult(FeeMethodFragment.this, null, 1, null);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return UnitValue.INSTANCE;
                    }

                    public FinishAction() {
                        super(0);
                    }
                }
                // Runs the closing action only if runIfResultOk accepts the result code, so a
                // cancelled bank pick leaves this screen open.
                FeeMethodFragment.runWithResult(FeeMethodFragment.this, resultCode, new FinishAction());
            }

            @Override
            public Object invoke(Object resultCode, Object data) {
                // Unboxes the generic arguments into the typed result handler.
                onResult(((Number) resultCode).intValue(), (Intent) data);
                return UnitValue.INSTANCE;
            }

            public BankResultCallback() {
                super(2);
            }
        }
        // Opens the bank list with request code 123 and routes its result to the callback above.
        startForResult(this, bankFragment, 123, new BankResultCallback());
    }

    @Override
    public void showSelectedFee(PaymentFeeMethod paymentMethod) {
        Intrinsics.checkParameterIsNotNull(paymentMethod, "paymentMethod");
        // Ignores which method was chosen and only closes this screen.
        FragmentExtKt.popBack(this);
    }

    @Override
    public void onBack() {
        FragmentExtKt.popBack(this);
    }

    @Override
    public void showFeeMethod(PaymentFeeMethod first, boolean atTop) {
        Intrinsics.checkParameterIsNotNull(first, "first");
        if (atTop) {
            // With atTop, the selected method is inserted at position 0, above the list. Otherwise
            // it is bound into its own section.
            adapter.bindAt(FeeMethodSelectedEvent.class, 0, new FeeMethodSelectedEvent(first, this));
        } else {
            adapter.bind(FeeMethodSelectedEvent.class, new FeeMethodSelectedEvent(first, this));
        }
    }

    @Override
    public void showError() {
        // Any error is reported with the same generic message.
        String string = getString(R.string.message_error);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.message_error)");
        showToast(string);
    }

    @Override
    public void hideLoading() {
        // Enabling the button and attaching its action both happen here, so submitting becomes
        // possible only once loading has finished.
        int id = R.id.btnSubmit;
        Button btnSubmit = (Button) findCachedView(id);
        Intrinsics.checkExpressionValueIsNotNull(btnSubmit, "btnSubmit");
        btnSubmit.setEnabled(true);
        final class SubmitAction extends LambdaBase implements Function0 {
            public final void perform() {
                // Goes through the static accessor, which reads the fragment's presenter at click
                // time.
                FeeMethodFragment.getPresenter(FeeMethodFragment.this).submit();
            }

            @Override
            public Object invoke() {
                perform();
                return UnitValue.INSTANCE;
            }

            public SubmitAction() {
                super(0);
            }
        }
        UiExtensionsKt.setOnClickAction((Button) findCachedView(id), new SubmitAction());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops stale views from being returned after the layout is
        // recreated.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Looks views up once and keeps them by id until the view is destroyed.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A null entry is treated as a miss, so an id that findViewById could not resolve is
        // looked up again on the next call.
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            // With no view, or after it is destroyed, returns null and caches nothing.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Static accessor that lets the nested action classes reach the presenter field.
     */
    public static final FeeMethodPresenter getPresenter(FeeMethodFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Static bridge that lets the nested callback reach runIfResultOk.
     */
    public static final void runWithResult(FeeMethodFragment fragment, int resultCode, Function0 action) {
        fragment.runIfResultOk(resultCode, action);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is unused; this only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FeeMethodFragment newInstance() {
            return new FeeMethodFragment();
        }
    }
}
