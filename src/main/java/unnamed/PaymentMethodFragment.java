/*
 * Shows a screen of payment methods and passes user actions to a presenter. onActivityCreated
 * wires up the list and the back button, then asks the presenter to load the methods. The
 * presenter answers through setPaymentMethods, selectPaymentMethod, enableSubmitButton and
 * startPaymentFlow, which fill the recycler manager with items or open a bank list screen for a
 * result. Item clicks come back through onPaymentFeeMethod and go on to the presenter. Views are
 * found through findViewCached, whose id-to-view map is emptied in onDestroyView.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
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
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;
import lozi.loship_driver.widget.ActionbarDriver;

public final class PaymentMethodFragment extends BaseCollectionFragment<IPaymentMethodPresenter> implements IPaymentMethodView, PaymentMethodListener, ActionbarDriver.BackListener {
    /**
     * The id-to-view cache behind findViewCached. It is created on the first lookup, and
     * clearViewCache empties it rather than discarding it.
     */
    public HashMap viewCache30;

    /**
     * Requires the fragment's view to exist: findViewCached returns null without a root view, and
     * the back-listener call would then throw.
     */
    public final void initListeners() {
        ((ActionbarDriver) findViewCached(R.id.actionbar)).setBackListener(this);
        recyclerManager.replace(AddMoneyHeaderAdapter2.class, new AddMoneyHeaderAdapter2());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_insurance_payment_method_layout;
    }

    @Override
    public void onBack() {
        FragmentExtKt.popBack(this);
    }

    @Override
    public void selectPaymentMethod(PaymentFeeMethod paymentFeeMethod, boolean reCreateDefaultItem) {
        Intrinsics.checkParameterIsNotNull(paymentFeeMethod, "first");
        // With reCreateDefaultItem the item is added at position 0 through registerAt; otherwise
        // replace is used for the PaymentMethodItem class.
        if (reCreateDefaultItem) {
            recyclerManager.registerAt(PaymentMethodItem.class, 0, new PaymentMethodItem(paymentFeeMethod, this));
        } else {
            recyclerManager.replace(PaymentMethodItem.class, new PaymentMethodItem(paymentFeeMethod, this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onContentViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onContentViewCreated(view, container, savedInstanceState);
    }

    @Override
    public void showErrorMessage() {
        String string = getString(R.string.message_error);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.message_error)");
        showToast(string);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes the shared no-op EmptyAction as the list's click action.
        UiExtensionsKt.setOnClickAction((RecyclerView) findViewCached(R.id.rvPaymentMethods), EmptyAction.INSTANCE);
        initListeners();
        // The presenter field may be null, in which case loading is skipped.
        IPaymentMethodPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.loadPaymentMethods();
        }
    }

    @Override
    public void enableSubmitButton() {
        Button button = (Button) findViewCached(R.id.btnSubmit);
        // Throws before enabling the button if it was not found, for example when the fragment has
        // no view.
        Intrinsics.checkExpressionValueIsNotNull(button, "btnSubmit");
        button.setEnabled(true);
        // Submits the selection through the presenter when the button is clicked.
        final class SubmitClickAction extends LambdaBase<Unit> implements Function0<Unit> {
            public final void onClick() {
                // Reads the fragment's presenter field at click time, not when the action is
                // built.
                presenter.submitSelectedMethod();
            }

            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public SubmitClickAction() {
                super(0);
            }
        }
        // Looks the button up again through the cache, which returns the same view found above.
        UiExtensionsKt.setOnClickAction((Button) findViewCached(R.id.btnSubmit), new SubmitClickAction());
    }

    @Override
    public void setPaymentMethods(List<? extends PaymentFeeMethod> paymentMethods, boolean reCreateDefaultItem) {
        Intrinsics.checkParameterIsNotNull(paymentMethods, "mPaymentMethods");
        // There are two paths. With reCreateDefaultItem, each method is registered at its own list
        // index; otherwise all items are wrapped first and registered in one registerAll call.
        if (reCreateDefaultItem) {
            Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(paymentMethods, 10));
            int index = 0;
            for (Object item : paymentMethods) {
                int nextIndex = index + 1;
                // index starts at 0 and only grows, so this check fires only after int overflow,
                // which throwIndexOverflow reports. For methods A, B and C, registerAt receives
                // indexes 0, 1 and 2.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                recyclerManager.registerAt(PaymentFeeMethodItem.class, index, new PaymentFeeMethodItem((PaymentFeeMethod) item, this));
                results.add(Unit.INSTANCE);
                index = nextIndex;
            }
            // Returns early so that the registerAll path below does not add the same methods a
            // second time.
            return;
        }
        // Because the input is a List, the capacity equals its size; 10 is only the fallback for
        // inputs that are not collections.
        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(paymentMethods, 10));
        for (Object item : paymentMethods) {
            items.add(new PaymentFeeMethodItem((PaymentFeeMethod) item, this));
        }
        // Registers the whole wrapped list in one call under the PaymentFeeMethodItem class.
        recyclerManager.registerAll(PaymentFeeMethodItem.class, (List) items);
    }

    @Override
    public void setupAdapter() {
        // Declares the four item classes the list can show; the other methods register items under
        // these same classes.
        addItem(PaymentMethodItem.class);
        addItem(ShipperWalletItem.class);
        addItem(AddMoneyHeaderAdapter2.class);
        addItem(PaymentFeeMethodItem.class);
    }

    @Override
    public void startPaymentFlow(PaymentMethodName paymentMethodName) {
        Intrinsics.checkParameterIsNotNull(paymentMethodName, "paymentMethod");
        // Handles the result of the bank list screen and closes this screen afterwards.
        final class BankListResultHandler extends LambdaBase<Unit> implements Function2<Integer, Intent, Unit> {
            /**
             * Receives the bank list screen's result code and data. Only the code is passed to
             * handleResult, together with an action that closes this screen.
             */
            public final void onResult(int resultCode, Intent data) {
                final class CloseAction extends LambdaBase<Unit> implements Function0<Unit> {
                    public final void close() {
                        // Refers to the outer fragment explicitly, because inside this local class
                        // "this" would be CloseAction.
                        FragmentExtKt.popBackWithResult(PaymentMethodFragment.this, null, 1, null);
                    }

                    @Override
                    public Unit invoke() {
                        close();
                        return Unit.INSTANCE;
                    }

                    public CloseAction() {
                        super(0);
                    }
                }
                handleResult(resultCode, new CloseAction());
            }

            @Override
            public Unit invoke(Integer resultCode, Intent data) {
                // Unboxes the result code to an int before delegating to onResult.
                onResult(resultCode.intValue(), data);
                return Unit.INSTANCE;
            }

            public BankListResultHandler() {
                super(2);
            }
        }
        // Opens the bank list for the chosen method under request code 123 and supplies the
        // handler that receives its result.
        startForResult(this, BankListFragment.FACTORY.newInstance(paymentMethodName), 123, new BankListResultHandler());
    }

    @Override
    public IPaymentMethodPresenter createPresenter() {
        // Each call builds a new presenter bound to this view.
        return new PaymentMethodPresenter2(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached views after the base teardown, so no later lookup returns a view from
        // the destroyed layout.
        clearViewCache();
    }

    @Override
    public void onPaymentFeeMethod(PaymentFeeMethod paymentMethod) {
        Intrinsics.checkParameterIsNotNull(paymentMethod, "paymentMethod");
        // Forwards the tapped method to the presenter, if one exists.
        IPaymentMethodPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.selectPaymentMethod(paymentMethod);
        }
    }

    @Override
    public void onPaymentMethodChanged(PaymentFeeMethod paymentMethod) {
        Intrinsics.checkParameterIsNotNull(paymentMethod, "paymentMethod");
        // A confirmed change just closes the screen; the method argument is only null-checked.
        FragmentExtKt.popBack(this);
    }

    /**
     * A shared factory whose newInstance builds a fragment with no arguments.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public final PaymentMethodFragment newInstance() {
            return new PaymentMethodFragment();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache30;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Finds a view by id and caches it. For example, the first call for btnSubmit searches under
     * getView() and stores the result, and the next call returns the stored view without
     * searching. With no root view it returns null and caches nothing. A null lookup result is
     * stored, but because get then returns null, the next call searches again.
     */
    public View findViewCached(int i) {
        if (this.viewCache30 == null) {
            this.viewCache30 = new HashMap();
        }
        View view = (View) this.viewCache30.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View foundView = rootView.findViewById(i);
        this.viewCache30.put(Integer.valueOf(i), foundView);
        return foundView;
    }
}
