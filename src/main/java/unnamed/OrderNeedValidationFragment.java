/*
 * Lists orders that need validation. The fragment creates its presenter, registers a header binder
 * and a per-order adapter delegate, and asks the presenter for the orders of the transaction id in
 * its arguments. That fetch runs once when the view is created and again on each pull-to-refresh.
 * Results come back through showOrders, which replaces the list with a header row first, or
 * updateOrders, which passes rows to updateItems without a header. openOrderDetail starts the
 * detail screen for one order. When the fragment becomes visible, the status bar and action bar
 * are coloured by a shared preference flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.screens.orderdetail.activity.OrderDetailActivity;
import lozi.loship_driver.widget.ActionbarDriver;

public final class OrderNeedValidationFragment extends BaseCollectionFragment<OrderNeedValidationPresenter> implements OrderNeedValidationView, OrderListView {
    public ActionbarDriver actionbarDriver;
    public HashMap viewCache;
    public static final OrderNeedValidationFragment.Companion companion = new OrderNeedValidationFragment.Companion(null);

    @Override
    public OrderNeedValidationPresenter createPresenter() {
        return (OrderNeedValidationPresenter) (new OrderNeedValidationPresenterImpl(this));
    }

    @Override
    public void setupAdapter() {
        // Both row types are registered; only the header type is also given a binder instance.
        this.addItem(NeedValidationHeaderBinder.class);
        this.adapter.setItem(NeedValidationHeaderBinder.class, new NeedValidationHeaderBinder());
        this.addItem(NeedReportAdapter.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_need_validation;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void updateOrders(List<? extends OrderModel> orders) {
        // Unlike showOrders, this path adds no header row at index 0.
        List items = this.buildOrderItems(orders);
        this.adapter.updateItems(NeedReportAdapter.class, items);
    }

    @Override
    public void showOrders(List<OrderModel> orders) {
        List items = this.buildOrderItems(orders);
        // Index 0 gets a BaseEvent built from 16 and the main app colour, ahead of the order rows.
        items.add(0, new BaseEvent(16, AppResources.getColor(R.color.main_app)));
        this.adapter.setItems(NeedReportAdapter.class, items);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Refresh is enabled both through the base class flag and on the widget itself.
        SwipeRefreshLayout swipeRefresh = this.swipeRefresh;
        this.setRefreshEnabled(true);
        swipeRefresh.setEnabled(true);
        this.swipeRefresh.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener)(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                Bundle arguments = OrderNeedValidationFragment.this.getArguments();
                // Missing arguments give transaction id 0, and so does a missing TRANS_ID key,
                // since Bundle.getInt returns 0 by default.
                int transId = arguments != null ? arguments.getInt("TRANS_ID") : 0;
                ((OrderNeedValidationPresenter)OrderNeedValidationFragment.this.presenter).fetchOrders(transId);
            }
        }));
        Bundle arguments = this.getArguments();
        // The first fetch starts here, so orders load once per view creation even without a pull.
        int transId = arguments != null ? arguments.getInt("TRANS_ID") : 0;
        ((OrderNeedValidationPresenter)this.presenter).fetchOrders(transId);
    }

    @Override
    public void hideRefreshing() {
        SwipeRefreshLayout swipeRefresh = this.swipeRefresh;
        Intrinsics.checkExpressionValueIsNotNull(swipeRefresh, "swipeRefresh");
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Acts only when the fragment becomes visible while attached to an activity.
        if (visible && this.getActivity() != null) {
            PreferenceFlag session = PreferenceFlag.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(session, "Session.getInstance()");
            // Example: with the flag enabled both bars get red_eo; with it disabled both get
            // gray_9b.
            int color = session.isEnabled()?
                    AppResources.getColor(R.color.red_eo):
                    AppResources.getColor(R.color.gray_9b);

            Activity activity = this.getActivity();
            WindowHelper.setStatusBarColor(activity != null ? activity.getWindow() : null, color);
            ActionbarDriver actionbarDriver = this.actionbarDriver;
            // If actionbarDriver has not been set by the time the fragment becomes visible, an
            // uninitialized-property exception is thrown after the status bar is already coloured.
            if (actionbarDriver == null) {
                Intrinsics.throwUninitializedPropertyAccessException("actionbarDriver");
            }

            actionbarDriver.setContentBackgroundColor(color);
        }

    }

    @Override
    public void openOrderDetail(OrderModel order) {
        Intrinsics.checkParameterIsNotNull(order, "order");
        Intent intent = new Intent(this.getActivity(), OrderDetailActivity.class);
        // The detail screen receives only the order code under ORDER_CODE, not the order object.
        intent.putExtra("ORDER_CODE", order.getCode());
        this.startActivity(intent);
        Activity activity = this.getActivity();
        if (activity != null) {
            // The slide transition is applied only while an activity is present.
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    public final List<AdapterDelegate<?>> buildOrderItems(List<? extends OrderModel> orders) {
        ArrayList items = new ArrayList();
        // One NeedReportAdapter is created per order, in list order, each holding this fragment as
        // its OrderListView; an empty list yields no rows.
        for (OrderModel it : orders) {
            items.add(new NeedReportAdapter(it, (OrderListView)this));
        }

        return (List)items;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        // The cache may never have been created, so a null cache is skipped.
        if(cache != null) {
            cache.clear();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores transId under TRANS_ID, the key that onViewCreated and the refresh listener read
         * back.
         */
        public final OrderNeedValidationFragment newInstance(int transId) {
            OrderNeedValidationFragment fragment = new OrderNeedValidationFragment();
            // An empty Bundle is attached first so that getArguments returns it for the put below.
            fragment.setArguments(new Bundle());
            Bundle bundle = fragment.getArguments();
            if (bundle != null) {
                bundle.putInt("TRANS_ID", transId);
            }
            return fragment;
        }

        /**
         * The marker argument is ignored; the static companion field passes null through this
         * constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
