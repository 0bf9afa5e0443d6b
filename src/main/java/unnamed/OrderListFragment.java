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

/**
 * Order list screen holding sections for the rating prompt, order report tabs, a spacer and the
 * orders themselves.
 */
public class OrderListFragment extends BaseCollectionFragment<IOrderListPresenter> implements OrderListView, OrderCallback, ActionbarDriver.RefreshListener,
		OrderReportListener, ActionbarDriver.NotiListener, RatingAppItemListener, RatingAppDialogListener {

	public ActionbarDriver actionBar;

	public static OrderListFragment newInstance() {
		OrderListFragment fragment = new OrderListFragment();
		Bundle bundle = new Bundle();
		fragment.L9(bundle);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_collection_with_actionbar_layout;
	}

	/**
	 * The notification badge starts at zero until the unseen count arrives.
	 */
	@Override
	public void onContentViewCreated(View contentView, ViewGroup container, Bundle savedInstanceState) {
		super.onContentViewCreated(contentView, container, savedInstanceState);
		actionBar = contentView.findViewById(R.id.actionBar);
		actionBar.setRefreshListener(this);
		actionBar.showNotificationCount(0);
		actionBar.setNotiListener(this);
	}

	@Override
	public void h9(View view, Bundle savedInstanceState) {
		super.h9(view, savedInstanceState);
		// This is the same load pair that pull-to-refresh triggers, plus the unseen count
		// subscription.
		presenter.refresh();
		presenter.loadFraudOrders();
		presenter.observeUnseenCount();
		// 16 is passed as-is, whereas showEmptyPlaceholder converts its value with dpToPx.
		adapter.setSectionItem(BaseEvent.class,
				new BaseEvent(16, ColorResources.getColor(R.color.main_app)));
	}

	@Override
	public void J8(Bundle savedInstanceState) {
		super.J8(savedInstanceState);
		// Rating events are observed from J8, before any view exists.
		presenter.observeRatingEvents();
	}

	@Override
	public void setupAdapter() {
		registerSection(RatingAppItem.class);
		registerSection(OrderReportItem.class);
		registerSection(BaseEvent.class);
		registerSection(OrderItem.class);
	}

	@Override
	public IOrderListPresenter createPresenter() {
		return new OrderListPresenter(this);
	}

	@Override
	public void onRefresh() {
		presenter.refresh();
		presenter.loadFraudOrders();
	}

	@Override
	public void onNotification() {
		X9(new Intent(F7(), NotificationActivity.class));
		F7().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
	}

	@Override
	public void setNotificationCount(int count) {
		actionBar.showNotificationCount(count);
	}


	@Override
	public void showOrders(List<OrderModel> models) {
		// Replaces the whole order section. appendOrders adds to it for further pages.
		List<AdapterDelegate> items = toRowItems(models);
		adapter.setSectionItems(OrderItem.class, items);
	}

	@Override
	public void appendOrders(List<OrderModel> models) {
		List<AdapterDelegate> items = toRowItems(models);
		adapter.appendSectionItems(OrderItem.class, items);
	}

	@Override
	public void hideRefresh() {
		actionBar.stopSpinning();
	}

	/**
	 * The error state retries the load right away and removes the rating prompt.
	 */
	@Override
	public void showErrorState() {
		presenter.onRetry();
		presenter.hideRatingAppItem();
	}

	@Override
	public void showEmptyPlaceholder() {
		// The rating section gets a 1dp white spacer in place of the rating prompt.
		adapter.setSectionItem(RatingAppItem.class,
				new BaseEvent(DimensionUtils.dpToPx(1),
						ColorResources.getColor(R.color.white)));
	}

	@Override
	public void resetList() {
		// Scrolls to the top and puts the rating prompt back.
		recyclerView.j1(0);
		adapter.setSectionItem(RatingAppItem.class, new RatingAppItem(this));
	}

	@Override
	public void openOrderDetail(OrderModel orderModel) {
		Intent intent = new Intent(F7(), OrderDetailActivity.class);
		// The detail screen receives only the order code, under the "ORDER_CODE" extra.
		intent.putExtra("ORDER_CODE", orderModel.getCode());
		X9(intent);
		F7().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
	}

	@Override
	public void showTab(int tab, boolean isShowTabs) {
		adapter.setSectionItem(OrderReportItem.class, new OrderReportItem(tab, this, isShowTabs));
	}

	@Override
	public void openFilter() {
		// The dialog is shown only if R7() returns a value.
		if (R7() != null) {
			RatingAppDetailDialog dialog = new RatingAppDetailDialog();
			dialog.setListener(this);
			dialog.ka(R7(), h8());
		}
	}

	@Override
	public void openReportFraud() {
		X9(new Intent(F7(), OrderNeedReportFraudActivity.class));
		F7().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
	}

	@Override
	public void openSupport() {
		if (F7() != null) {
			SupportHelper.INSTANCE.openSupport(F7());
		}
	}

	@Override
	public void onFilterConfirm(RatingAppDetailDialog dialog) {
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

	/**
	 * On becoming visible, the status bar and action bar take the same color, red or gray
	 * depending on PreferenceFlag.
	 */
	@Override
	public void W9(boolean visible) {
		super.W9(visible);
		if (visible) {
			if (F7() != null) {
				int headerColor;
				if (PreferenceFlag.getInstance().isEnabled()) {
					headerColor = ColorResources.getColor(R.color.red_eo);
				} else {
					headerColor = ColorResources.getColor(R.color.gray_9b);
				}
				WindowHelper.setStatusBarColor(F7().getWindow(), headerColor);
				actionBar.setContentBackgroundColor(headerColor);
			}
		}
	}

	/**
	 * Builds one row per order in input order; an empty list gives an empty section.
	 */
	public final List<AdapterDelegate> toRowItems(List<OrderModel> orderModels) {
		List<AdapterDelegate> items = new ArrayList<>();
		for (OrderModel order : orderModels) {
			items.add(new OrderItem(order, this));
		}
		return items;
	}

}
