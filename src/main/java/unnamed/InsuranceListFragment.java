/*
 * Shows a pull-to-refresh list of insurance rows under one header slot, driven by a
 * PoliciesPresenter that calls back through the InsuranceView methods. The presenter pushes models
 * into showInsuranceList or showInsuranceHistory. Both wrap each model in an InsuranceItemDelegate
 * whose selection callback sends the row position back to the presenter. The header slot is filled
 * by showPackages or showEmptyState. A swipe refresh and a return from the detail screen both call
 * reload with the GET_RESULT argument, which newInstanceWithResult sets. A lazily built view cache
 * serves findCachedView and is emptied in onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lozi.loship_driver.R;
import lozi.loship_driver.model.insurances.InsuranceModel;
import lozi.loship_driver.model.insurances.InsurancePackages;
import lozi.loship_driver.screens.insurances.list.detail.InsuranceDetailActivity;
import lozi.loship_driver.widget.ActionbarDriver;

public final class InsuranceListFragment extends BaseCollectionFragment<PoliciesPresenter> implements InsuranceView, InsuranceActionListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Maps view ids to views already found under getView(); the map is created on the first lookup
     * and cleared when the view is destroyed.
     */
    public HashMap viewCache41;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ActionbarDriver)this.findCachedView(R.id.actionbar)).setBackListener(new ActionbarDriver.BackListener() {
            @Override
            public final void onBack() {
                Activity activity = InsuranceListFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_insurance;
    }

    @Override
    public void setupAdapter() {
        // Registers the two row types this list uses: the header slot and the insurance rows.
        this.addItem(InsuranceHeaderAdapter.class);
        this.addItem(InsuranceItemDelegate.class);
    }

    @Override
    public void onContentViewCreated(View view, ViewGroup parent, Bundle savedInstanceState) {
        super.onContentViewCreated(view, parent, savedInstanceState);
        SwipeRefreshLayout refreshLayout = this.swipeRefresh;
        this.isRefreshEnabled(true);
        refreshLayout.setEnabled(true);
        SwipeRefreshLayout layout;
        // The refresh layout is looked up again in the inflated view and stored in swipeRefresh,
        // which hideRefreshing uses later.
        if(view != null) {

            layout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh);
        } else {
            layout = null;
        }

        this.swipeRefresh = layout;
        layout.setColorSchemeResources(R.color.red_eo);
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // The presenter is read when the gesture fires rather than captured, so a missing
                // presenter just skips the reload.
                PoliciesPresenter presenter = InsuranceListFragment.getPresenter(InsuranceListFragment.this);
                if (presenter != null) {
                    Bundle arguments = InsuranceListFragment.this.getArguments();
                    boolean getResult;
                    // Without arguments, as with newInstance, GET_RESULT counts as false;
                    // newInstanceWithResult makes it true.
                    if (arguments != null) {
                        getResult = arguments.getBoolean("GET_RESULT", false);
                    } else {
                        getResult = false;
                    }

                    presenter.reload(getResult);
                }

            }
        });
    }

    @Override
    public void startDetailForResult() {
        if (this.getActivity() != null) {
            // Opens the detail fragment with request code 123; the result code arrives boxed as a
            // Number and is unboxed before handleResult.
            startForResult(this, InsuranceDetailFragment.Companion.newInstance(), 123, new Function2() {
                @Override
                public final Object invoke(Object resultCode, Object data) {
                    // runIfResultOk gets the code and this reload block, which repeats the
                    // swipe-refresh reload with the same GET_RESULT flag.
                    handleResult(InsuranceListFragment.this, ((Number)resultCode).intValue(), new Function0() {
                        @Override
                        public final Object invoke() {
                            PoliciesPresenter presenter = InsuranceListFragment.getPresenter(InsuranceListFragment.this);
                            if (presenter != null) {
                                Bundle arguments = InsuranceListFragment.this.getArguments();
                                boolean getResult;
                                if (arguments != null) {
                                    getResult = arguments.getBoolean("GET_RESULT", false);
                                } else {
                                    getResult = false;
                                }

                                presenter.reload(getResult);
                            }

                            return Unit.INSTANCE;
                        }
                    });
                    return Unit.INSTANCE;
                }
            });
        }

    }

    /**
     * Builds one InsuranceItemDelegate per model, in list order; an empty list gives an empty
     * result.
     */
    public final List<AdapterDelegate<?>> toInsuranceItems(List<InsuranceModel> list) {
        List items = new ArrayList<>();
        Iterator<InsuranceModel> iterator = list.iterator();

        while(iterator.hasNext()) {
            InsuranceModel model = iterator.next();
            // Each row's callback passes its int position to the presenter's onPositionSelected
            // and is skipped when no presenter is set.
            Function1 onSelected = new Function1() {
                public final void invoke(int it) {
                    PoliciesPresenter presenter = InsuranceListFragment.getPresenter(InsuranceListFragment.this);
                    if (presenter != null) {
                        presenter.onPositionSelected(it);
                    }

                }
                // Generic Function1 entry point: it unboxes the Number argument, calls the int
                // overload and returns Unit.
                @Override
                public Object invoke(Object i) {
                    invoke((((Number)(i)).intValue()));
                    return Unit.INSTANCE;

                }
            };
            items.add(new InsuranceItemDelegate(model, onSelected));
        }

        return items;
    }

    @Override
    public PoliciesPresenter createPresenter() {
        // The presenter receives this fragment as its view.
        return new InsurancePoliciesPresenter2(this);
    }

    @Override
    public void showInsuranceHistory(List<InsuranceModel> list) {
        List items = this.toInsuranceItems(list);
        this.adapter.setItems(InsuranceItemDelegate.class, items);
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache41;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the view with this id under getView() and caches each lookup; with no view yet it
     * returns null and caches nothing. A null from findViewById is stored, but it reads back as a
     * miss, so the search runs again on the next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache41 == null) {
            this.viewCache41 = new HashMap();
        }

        View cached = (View)this.viewCache41.get(viewId);
        View result;
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            View found = root.findViewById(viewId);
            this.viewCache41.put(viewId, found);
            result = found;
        } else {
            result = cached;
        }

        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so they are dropped once it is gone.
        this.clearViewCache();
    }

    @Override
    public void showInsuranceList(List<InsuranceModel> list) {
        this.adapter.replaceItems(InsuranceItemDelegate.class, (List)this.toInsuranceItems(list));
    }

    @Override
    public void showEmptyState() {
        // Replaces the header slot with a BaseEvent built from 16 and the main_app color in place
        // of package content.
        this.adapter.replaceItem(InsuranceHeaderAdapter.class, new BaseEvent(16, AppResources2.getColor3(R.color.main_app)));
    }

    @Override
    public void showPackages(InsurancePackages insurancePackages) {
        // The header delegate gets this fragment as its listener along with the packages.
        this.adapter.replaceItem(InsuranceHeaderAdapter.class, new InsuranceHeaderAdapter(insurancePackages, this));
    }

    @Override
    public void showPackageCount(int count) {
        // Starts InsuranceDetailActivity with an intent built from the context and the given
        // count.
        this.startActivity(InsuranceDetailActivity.Companion.createIntent(this.getContext(), count));
    }

    @Override
    public void hideRefreshing() {
        SwipeRefreshLayout refreshLayout = this.swipeRefresh;
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        String message = this.getString(R.string.error_not_support_without_code);
        this.showToast(message);
    }

    @Override
    public void finishWithResult() {
        Activity activity = this.getActivity();
        if (activity != null) {
            // RESULT_OK is set before finish() so that the calling screen
            // receives it.
            activity.setResult(Activity.RESULT_OK);
        }

        // The activity is read again before finishing, and each step is skipped on its own when
        // the activity is null.
        activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    /**
     * Static accessors let the anonymous classes reach the presenter field and runIfResultOk
     * through the fragment passed in.
     */
    public static final PoliciesPresenter getPresenter(InsuranceListFragment fragment) {
        return fragment.presenter;
    }

    public static final void handleResult(InsuranceListFragment fragment, int resultCode, Function0 block) {
        fragment.runIfResultOk(resultCode, block);
    }

    /**
     * Holds the factory methods; the DefaultConstructorMarker overload only delegates to the
     * no-argument constructor.
     */
    public static final class Companion {
        public final InsuranceListFragment newInstance() {
            return new InsuranceListFragment();
        }

        /**
         * Stores GET_RESULT as true in the arguments, and both the refresh path and the result
         * path pass it to reload.
         */
        public final InsuranceListFragment newInstanceWithResult() {
            InsuranceListFragment fragment = new InsuranceListFragment();
            Bundle bundle = new Bundle();
            UiExtensionsKt.put(bundle, "GET_RESULT", Boolean.TRUE);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
