/*
 * Lists orders for fraud reporting, backed by an OrderNeedReportFraudPresenter that loads them and
 * calls back through the view methods. Loading starts as soon as the view is created and runs
 * again on each swipe refresh. The presenter then fills the order rows through showOrders or
 * showOrdersWithHeader, or fills the header slot through showEmptyPlaceholder. The fragment itself
 * serves as listener for each order row and for the placeholder header.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.screens.orderdetail.activity.OrderDetailActivity;

public class OrderNeedReportFraudFragment extends BaseCollectionFragment<OrderNeedReportFraudPresenter>
        implements OrderNeedReportFraudView, OrderListView, OrderReportFraudListener {

    public static OrderNeedReportFraudFragment newInstance() {
        return new OrderNeedReportFraudFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_need_report_fraud;
    }

    @Override
    public void setupAdapter() {
        addItem(OrderReportHeaderDelegate.class);
        addItem(NeedReportAdapter.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Orders are requested as soon as the view exists, before any refresh gesture.
        presenter.loadOrders();
    }

    @Override
    public void onContentViewCreated(View view, ViewGroup parent, Bundle savedInstanceState) {
        super.onContentViewCreated(view, parent, savedInstanceState);
        SwipeRefreshLayout refreshLayout = this.swipeRefresh;
        isRefreshEnabled(true);
        refreshLayout.setEnabled(true);
        // The refresh layout is looked up again in the new view, and its listener reloads through
        // the presenter.
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeResources(R.color.red_eo);
        swipeRefresh.setOnRefreshListener(this::refreshOrders);
    }

    @Override
    public OrderNeedReportFraudPresenter createPresenter() {
        return new OrderNeedReportFraudPresenterImpl(this);
    }

    private void refreshOrders() {
        presenter.loadOrders();
    }

    @Override
    public void showReportDialog() {
        GuideReportDialog guideReportDialog = new GuideReportDialog();
        guideReportDialog.show(getFragmentManager(), guideReportDialog.getTag());
    }

    @Override
    public void openOrderDetail(OrderModel order) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        // The detail screen gets the order code in the ORDER_CODE extra; the slide animation is
        // set after the activity starts.
        intent.putExtra("ORDER_CODE", order.getCode());
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void showOrders(List<OrderModel> orders) {
        adapter.replaceItems(NeedReportAdapter.class, toOrderItems(orders));
    }

    @Override
    public void showEmptyPlaceholder() {
        // The placeholder header takes this fragment as its listener.
        adapter.replaceItem(OrderReportHeaderDelegate.class, new OrderReportHeaderDelegate(this));
    }

    @Override
    public void hideRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showOrdersWithHeader(List<OrderModel> order) {
        Log.e(OrderNeedReportFraudFragment.class.getName(), " list model " + order.size());
        List items = toOrderItems(order);
        // The BaseEvent goes in at index 0 so that it comes before every order row.
        items.add(0, new BaseEvent(16, AppResources2.getColor3(R.color.main_app)));
        adapter.setItems(NeedReportAdapter.class, items);
    }

    /**
     * Wraps each order in a NeedReportAdapter, in input order, with this fragment as listener; an
     * empty list gives an empty result.
     */
    public final List<AdapterDelegate> toOrderItems(List<OrderModel> orders) {
        List<AdapterDelegate> items = new ArrayList<>();
        for (OrderModel order : orders) {
            items.add(new NeedReportAdapter(order, this));
        }
        return items;
    }
}
