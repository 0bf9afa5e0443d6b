/*
 * Driver order list screen backed by an OrderListPresenter. The list has sections for a rating
 * prompt, a fraud-order report row, a BaseEvent row and the orders. After the view is created, it
 * asks the presenter to refresh, to load fraud orders and to observe the unseen notification
 * count. The presenter then fills the sections through the OrderListView methods. Action bar, row
 * and dialog events go back to the presenter or open other activities. The rating dialog's
 * confirm, cancel and dismiss callbacks all hide the rating row.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.screens.history.order_need_report.OrderNeedReportFraudActivity;
import lozi.loship_driver.screens.notification.NotificationActivity;
import lozi.loship_driver.screens.orderdetail.activity.OrderDetailActivity;
import lozi.loship_driver.widget.ActionbarDriver;

public class OrderListFragment extends BaseCollectionFragment<OrderListContract> implements OrderListView, OrderCallback, ActionbarDriver.RefreshListener,
		OrderReportListener, ActionbarDriver.NotiListener, RatingAppItemListener, RatingAppDialogListener {

	public ActionbarDriver actionBar;

	/**
	 * The arguments bundle is empty, so the fragment takes no parameters.
	 */
	public static OrderListFragment newInstance() {
		OrderListFragment fragment = new OrderListFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_collection_with_actionbar_layout;
	}

	@Override
	public void onContentViewCreated(View contentView, ViewGroup container, Bundle savedInstanceState) {
		super.onContentViewCreated(contentView, container, savedInstanceState);
		// actionBar is assigned here, and the methods below that use it depend on this having run.
		actionBar = contentView.findViewById(R.id.actionBar);
		actionBar.setRefreshListener(this);
		// Shows zero until observeUnseenCount reports a count through showUnseenCount.
		actionBar.showNotificationCount(0);
		actionBar.setNotiListener(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Starts loading orders, fraud orders and the unseen count as soon as the view exists.
		presenter.refresh();
		presenter.loadFraudOrders();
		presenter.observeUnseenCount();
		adapter.setSectionItem(BaseEvent.class,
				new BaseEvent(16, Resources.getColor(R.color.main_app)));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Rating events are observed from onCreate, earlier than the presenter calls made in
		// onViewCreated.
		presenter.observeRatingEvents();
	}

	@Override
	public void setupAdapter() {
		// Registers the four section item types that the setSectionItem and setSectionItems calls
		// below fill.
		addItem(RatingAppItem.class);
		addItem(OrderReportItem.class);
		addItem(BaseEvent.class);
		addItem(OrderItem.class);
	}

	@Override
	public OrderListContract createPresenter() {
		return new OrderListPresenter(this);
	}

	@Override
	public void onRefresh() {
		// A pull-to-refresh reloads orders and fraud orders but does not start observing the
		// unseen count again.
		presenter.refresh();
		presenter.loadFraudOrders();
	}

	@Override
	public void onNotification() {
		startActivity(new Intent(getActivity(), NotificationActivity.class));
		getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
	}

	@Override
	public void showUnseenCount(int count) {
		actionBar.showNotificationCount(count);
	}


	@Override
	public void showOrders(List<OrderModel> models) {
		List<AdapterDelegate> items = toRowItems(models);
		// Replaces the whole order section, whereas appendOrders adds rows after the existing
		// ones.
		adapter.setSectionItems(OrderItem.class, items);
	}

	@Override
	public void appendOrders(List<OrderModel> models) {
		List<AdapterDelegate> items = toRowItems(models);
		adapter.appendSectionItems(OrderItem.class, items);
	}

	@Override
	public void hideLoading() {
		// Stops the action bar's refresh spinner.
		actionBar.stopSpinning();
	}

	@Override
	public void hideEmptyState() {
		// Besides retrying, this also asks the presenter to hide the rating row.
		presenter.onRetry();
		presenter.hideRatingAppItem();
	}

	@Override
	public void hideRatingAppItem() {
		// Hiding swaps the rating section's content for a 1 dp white BaseEvent; the section itself
		// stays.
		adapter.setSectionItem(RatingAppItem.class,
				new BaseEvent(DimensionUtils.dpToPx(1),
						Resources.getColor(R.color.white)));
	}

	@Override
	public void showRatingAppItem() {
		// Scrolls to the top so the rating prompt in the first section is visible.
		recyclerView.scrollToPosition(0);
		adapter.setSectionItem(RatingAppItem.class, new RatingAppItem(this));
	}

	@Override
	public void openOrderDetail(OrderModel orderModel) {
		Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
		// Only the order code is passed, under the ORDER_CODE extra.
		intent.putExtra("ORDER_CODE", orderModel.getCode());
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
	}

	@Override
	public void showFraudOrders(int tab, boolean isShowTabs) {
		// Replaces the fraud report section with a new item for the given tab and tab visibility.
		adapter.setSectionItem(OrderReportItem.class, new OrderReportItem(tab, this, isShowTabs));
	}

	@Override
	public void showConfirmDialog() {
		// The dialog is shown only if getFragmentManager() returns a value.
		if (getFragmentManager() != null) {
			RatingAppDetailDialog dialog = new RatingAppDetailDialog();
			dialog.setListener(this);
			// The dialog reuses this fragment's own tag.
			dialog.show(getFragmentManager(), getTag());
		}
	}

	@Override
	public void onContainerClicked() {
		startActivity(new Intent(getActivity(), OrderNeedReportFraudActivity.class));
		getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
	}

	@Override
	public void openSupport() {
		// Opening support is skipped when the fragment has no activity.
		if (getActivity() != null) {
			SupportHelper.INSTANCE.openSupport(getActivity());
		}
	}

	@Override
	public void onFilterConfirm(RatingAppDetailDialog dialog) {
		// Confirm, cancel and dismiss all lead to the same result: the presenter hides the rating
		// row.
		presenter.hideRatingAppItem();
	}

	@Override
	public void onFilterCancel(RatingAppDetailDialog dialog) {
		presenter.hideRatingAppItem();
	}

	@Override
	public void onFilterDismiss(RatingAppDetailDialog dialog) {
		presenter.hideRatingAppItem();
	}

	@Override
	public void setUserVisibleHint(boolean visible) {
		super.setUserVisibleHint(visible);
		if (visible) {
			if (getActivity() != null) {
				int headerColor;
				// The header is red when PreferenceFlag is enabled and gray otherwise, and the
				// same color goes to both the status bar and the action bar.
				if (PreferenceFlag.getInstance().isEnabled()) {
					headerColor = Resources.getColor(R.color.red_eo);
				} else {
					headerColor = Resources.getColor(R.color.gray_9b);
				}
				WindowHelper.setStatusBarColor(getActivity().getWindow(), headerColor);
				actionBar.setContentBackgroundColor(headerColor);
			}
		}
	}

	/**
	 * Wraps each order in an OrderItem with this fragment as its callback; an empty input list
	 * gives an empty result.
	 */
	public final List<AdapterDelegate> toRowItems(List<OrderModel> orderModels) {
		List<AdapterDelegate> items = new ArrayList<>();
		for (OrderModel order : orderModels) {
			items.add(new OrderItem(order, this));
		}
		return items;
	}

}
