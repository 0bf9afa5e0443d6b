/*
 * Shows the driver's auto-accept setting as one list item and sends switch changes back to the
 * presenter. onViewCreated starts the load with presenter.loadData(), and results come back
 * through showShipperModel or showError, the view methods of the presenter built in
 * createPresenter. The item's section is registered in setupAdapter and refilled on each
 * showShipperModel call. findView keeps view lookups in viewCache, and onDestroyView empties it so
 * a recreated view hierarchy is searched again.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import lozi.loship_driver.model.ShipperModelResponse;
import lozi.loship_driver.widget.ActionbarDriver;

public final class AutoReceivedOrderFragment extends BaseCollectionFragment<AutoReceivedOrderPresenter> implements AutoReceivedOrderView {

    public static final Companion Companion = new Companion(null);
    /**
     * Maps a view id, boxed as Integer, to the View found for it; created on the first findView
     * call and emptied by clearViewCache.
     */
    public HashMap viewCache;

    public final void initViews() {
    }

    @Override
    public int getLayoutId() {
        return lozi.loship_driver.R.layout.fragment_auto_received_order_fragment;
    }

    @Override
    public void setupAdapter() {
        // The auto-accept item's section is registered here; it stays empty until
        // showShipperModel puts the item in.
        adapter.add(ShipperAutoAcceptItem.class);
    }

    @Override // unnamed.BaseCollectionFragment
    public AutoReceivedOrderPresenter createPresenter() {
        // The presenter is given this fragment as its AutoReceivedOrderView.
        return new AutoReceivedOrderPresenterImpl(this);
    }

    @Override // unnamed.AutoReceivedOrderView
    public void showShipperModel(ShipperModelResponse shipperModelResponse) {
        Intrinsics.checkParameterIsNotNull(shipperModelResponse, "shipperModel");
        // Forwards the auto-accept switch state to the presenter.
        final class AutoAcceptChanged extends Lambda implements Function1 {
            public final void onToggle(boolean enabled) {
                // The presenter is read through getPresenterOf when the switch changes, not
                // captured when the item is built.
                getPresenterOf(AutoReceivedOrderFragment.this).onAutoAcceptChanged(enabled);
            }

            @Override
            public Object invoke(Object o) {
                // Function1 passes the value boxed; a null argument fails on unboxing and a
                // non-Boolean one fails the cast.
                onToggle((Boolean) o);
                return Unit.INSTANCE;
            }

            public AutoAcceptChanged() {
                super(1);
            }
        }
        // Each response builds a new item with a new callback and puts it in through
        // adapter.replace under the ShipperAutoAcceptItem class key.
        adapter.replace(ShipperAutoAcceptItem.class, new ShipperAutoAcceptItem(shipperModelResponse, new AutoAcceptChanged()));
    }

    @Override // unnamed.AutoReceivedOrderView
    public void showError(String str) {
        // A null message falls back to the generic error string resource, so a toast is shown
        // either way.
        if (str != null) {
            showToast(str);
            return;
        }
        String message = getString(lozi.loship_driver.R.string.error_not_support_without_code);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.error_not_support_without_code)");
        showToast(message);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        initViews();
        initListeners();
        // The back listener is then set on the R.id.actionbar view; if the layout lacked that id,
        // findView would return null and this call would throw.
        presenter.loadData();
        ((ActionbarDriver) findView(lozi.loship_driver.R.id.actionbar)).setBackListener(new ActionbarDriver.BackListener() {
            @Override
            public final void onBack() {
                // getActivity is null once the fragment is detached, so the back press then does
                // nothing.
                Activity activity = AutoReceivedOrderFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public final void initListeners() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDestroyView() {
        // The cache is emptied after teardown so no View from the destroyed hierarchy is returned
        // once the view is created again.
        super.onDestroyView();
        clearViewCache();
    }

    public static final AutoReceivedOrderPresenter getPresenterOf(AutoReceivedOrderFragment fragment) {
        return fragment.presenter;
    }

    @Override // unnamed.BaseCollectionFragment
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // On a miss the id is looked up under the root and the result stored; a null result is
        // stored too, but get then yields null again, so the next call searches once more.
        if (view == null) {
            View root = getView();
            // Without a root view, nothing is cached and null is returned.
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AutoReceivedOrderFragment newInstance() {
            return new AutoReceivedOrderFragment();
        }
    }
}
