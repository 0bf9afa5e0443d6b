/*
 * Shows the driver's standby order list and turns user actions and presenter requests into
 * dialogs, screens and presenter calls. Most view callbacks only pass their arguments on to the
 * presenter. The presenter drives the list through showOrders, appendOrders, updateOrderAt and
 * removeOrderAt, and these build OrderItemDelegate items that all share one visibilitySubject. The
 * isVisibleToUser flag is raised in onResume, lowered in onPause, and decides whether several
 * dialogs appear. Screens that return a result are started with request codes 1900 to 1903, and
 * each result passes through runForResult before the presenter sees it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.DialogFragment;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.ShippingAddressModel;
import lozi.loship_driver.model.order_citizen_card.OrderCitizenCard;
import lozi.loship_driver.screens.navigation.NavigationActivity;
import lozi.loship_driver.screens.order_edit.OrderEditorActivity;
import lozi.loship_driver.screens.orderphoto.activity.OrderPhotoActivity;
import lozi.loship_driver.services.location.LocationTrackingService;
import lozi.loship_driver.viewmodel.EateryViewModel;
import lozi.loship_driver.widget.ActionbarDriver;

public final class OrderStandbyFragment extends BaseCollectionFragment<OrderPresenterContract>
		implements OrderView, View.OnClickListener, OrderDetailView {

	/**
	 * Handed to every OrderItemDelegate built here, so a single setLoading call reaches all rows.
	 * As a BehaviorSubject, it also gives items that subscribe later the latest value.
	 */
	public final BehaviorSubject<Boolean> visibilitySubject;

	public ActionbarDriver actionBar;

	/**
	 * True only between onResume and onPause. showDialog, showOrderDetails, updateOrder,
	 * showOrderMessage and the report flow in CancelOrderListener check it, and they drop their
	 * dialog while the flag is false.
	 */
	public boolean isVisibleToUser;

	/**
	 * Bộ nhớ đệm các view đã tìm theo id
	 */
	public HashMap viewCache;

	public OrderStandbyFragment() {
		// Created in the constructor so the subject already exists before the first order items
		// are built.
		this.visibilitySubject = BehaviorSubject.create();
	}

	/**
	 * Static accessors let CancelOrderListener and the result handler classes reach this
	 * fragment's presenter, adapter, flag and result helpers from outside.
	 */
	public static final void runForResult(OrderStandbyFragment fragment, int resultCode, Function0 action) {
		fragment.runIfResultOk(resultCode, action);
	}

	public static final TwoArgFunction launchFragmentForResult(OrderStandbyFragment fragment, Fragment parent,
			Fragment target, int requestCode, TwoArgFunction callback) {
		fragment.startForResult(parent, target, requestCode, callback);
		// Returns the same callback it was given, after the target fragment has been started.
		return callback;
	}

	public static final OrderPresenterContract getPresenter(OrderStandbyFragment fragment) {
		return fragment.presenter;
	}

	public static final SectionedListManager getAdapter(OrderStandbyFragment fragment) {
		return fragment.adapter;
	}

	public static final boolean isResumed(OrderStandbyFragment fragment) {
		// Reports the visibility flag set by onResume and onPause rather than the platform's own
		// resumed state.
		return fragment.isVisibleToUser;
	}

	@Override
	public OrderListPresenter2 createPresenter() {
		return new OrderListPresenter2(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_order_standby_layout;
	}

	/**
	 * Online selects the red_eo color and offline selects gray_9b. The action bar is recolored
	 * only if it exists, and the status bar helper gets a null window when the fragment is
	 * detached.
	 */
	public final void updateStatusBarColor(boolean isOnline) {
		int color;
		if (isOnline) {
			// Trực tuyến: màu đỏ
			color = ResourceUtil.getColor(R.color.red_eo);
		} else {
			color = ResourceUtil.getColor(R.color.gray_9b);
		}

		if (actionBar != null) {
			actionBar.setContentBackgroundColor(color);
		}

		// Màu thanh trạng thái
		Activity activity = getActivity();
		WindowHelper.setStatusBarColor(activity != null ? activity.getWindow() : null, color);
	}

	@Override
	public void onNotImplemented() {
		throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
	}

	@Override
	public void hideListEmptyView() {

	}

	@Override
	public void showToast2(String orderCode) {
		Intrinsics.checkNotNullParameter(orderCode, "orderCode");

		presenter.onOrderClicked(orderCode);
	}

	@Override
	public void onRefreshDone() {

	}

	@Override
	public void onCompleteOrder(OrderModel orderModel) {
		Intrinsics.checkNotNullParameter(orderModel, "order");

		presenter.completeOrder(orderModel);
	}

	@Override
	public void requestCallPermission() {
		// Request code 279 marks the call permission request; storage permission uses 292.
		PermissionRequester.requestCallPermission(getActivity(), 279);
	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void showCitizenCard(OrderCitizenCard orderCitizenCard) {

	}

	@Override
	public void onCheckInOutSuccess(boolean isSetOnline) {
		// Lưu trạng thái online của tài xế
		PreferenceFlag.getInstance().setEnabled(isSetOnline);

		updateStatusBarColor(isSetOnline);
	}

	@Override
	public void showInfo(String orderCode) {
		Intrinsics.checkNotNullParameter(orderCode, "orderCode");

		presenter.onOrderInfo(orderCode);
	}

	@Override
	public void showShipperStatus(boolean loading, int states, boolean isOnline) {

	}

	@Override
	public void callCustomer(String phone, String code) {
		Intrinsics.checkNotNullParameter(phone, "phone");
		Intrinsics.checkNotNullParameter(code, "code");

		// Xác minh số điện thoại với mã đã nhập
		presenter.verifyPhone(phone, code);
	}

	/**
	 * Builds one OrderItemDelegate per model, in list order. An empty list gives an empty result.
	 * Each item receives this fragment in two argument positions and the shared visibilitySubject.
	 */
	public final List<AdapterItem<?>> buildOrderItems(List<? extends OrderModel> orderModels) {
		List<AdapterItem<?>> orderItems = new ArrayList<>();
		for (OrderModel orderModel : orderModels) {
			// Viết từng object vào trong một item riêng biệt và hiển thị
			AdapterItem<?> item = new OrderItemDelegate(orderModel, OrderStandbyFragment.this, visibilitySubject, this);
			// Thêm item vào danh sách
			orderItems.add(item);
		}

		return orderItems;
	}

	@Override
	public void showTitle(String title) {
		Intrinsics.checkNotNullParameter(title, "phone");

		presenter.onPhoneAction(title);
	}

	@Override
	public void showRecipientChanged(String phone, String orderCode, String type, String code) {
		Intrinsics.checkNotNullParameter(phone, "phone");
		Intrinsics.checkNotNullParameter(code, "code");

		// A null order code or type becomes an empty string before the call-confirm screen starts
		// with request code 1900. PhoneResultHandler keeps phone and code so that the result can
		// run verifyPhone with them.
		startForResult(this, CallConfirmFragment.Companion.newInstance(orderCode == null ? "" : orderCode,
				type == null ? "" : type), 1900, new PhoneResultHandler(this, phone, code));
	}

	@Override
	public void showMessage(String msg) {
		presenter.onPhoneAction(msg);
	}

	@Override
	public void onDistanceUpdated(double distance) {

	}

	@Override
	public void updateLocationRequest(int curType, int curValue) {
		FragmentActivity activity = getActivity();
		// Tracking is not started while the fragment has no activity.
		if (activity != null) {
			LocationTrackingService.Companion.startTracking(activity, curType, curValue);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisible) {
		super.setUserVisibleHint(isVisible);

		// Recolors only when the page becomes visible and is attached, and it reads the online
		// flag that onCheckInOutSuccess saved.
		if (isVisible && getActivity() != null) {
			// Màu hiển thị phần đầu block sẽ ứng với giá trị trạng thái hiện tại
			updateStatusBarColor(PreferenceFlag.getInstance().isEnabled());
		}
	}

	@Override
	public void onBackReady() {
	}

	@Override
	public void onCheckInOutFailed(boolean isVisible, int direction, String message) {
		showToast(message);
	}

	@Override
	public void onHideContent() {

	}

	@Override
	public void onLoadComplete(int itemCount) {
	}

	@Override
	public void showDialog(DialogFragment dialogFragment) {
		Intrinsics.checkNotNullParameter(dialogFragment, "dialog");

		// Uses the child fragment manager and the dialog's toString as its tag. When the fragment
		// is paused, the dialog is silently not shown.
		if (isVisibleToUser) {
			// Chỉ hiển thị dialog khi fragment đang ở trạng thái resume
			dialogFragment.show(getChildFragmentManager(), dialogFragment.toString());
		}
	}

	@Override
	public void requestDirectionPhoto() {
		// Opens the photo capture screen with request code 1903. The photo URI passed to
		// onPhotoSelected is null when the result has no intent or no PHOTO_URI extra.
		final class PhotoResultCallback extends Lambda implements TwoArgFunction {

			public PhotoResultCallback() {
				super(2);
			}

			public final void onResult(int resultCode, final Intent data) {
				final class PhotoResultAction extends Lambda implements Function0 {

					public PhotoResultAction() {
						super(0);
					}

					public final void run() {
						String photoUri = data != null ? data.getStringExtra("PHOTO_URI") : null;
						OrderStandbyFragment.getPresenter(OrderStandbyFragment.this).onPhotoSelected(photoUri);
					}

					@Override
					public Object invoke() {
						run();
						return Unit.INSTANCE;
					}
				}
				OrderStandbyFragment.runForResult(OrderStandbyFragment.this, resultCode, new PhotoResultAction());
			}

			@Override
			public Object invoke(Object resultCode, Object data) {
				// Unpacks the generic arguments: the first is read as a Number and turned into an
				// int, and the second is cast to Intent.
				onResult(((Number) resultCode).intValue(), (Intent) data);
				return Unit.INSTANCE;
			}
		}
		startForResult(this, PhotoCaptureFragment.Companion.newInstance(), 1903, new PhotoResultCallback());
	}

	@Override
	public void onResume() {
		super.onResume();

		isVisibleToUser = true;

		// Orders are reloaded on every resume, after the visibility flag is raised, so dialogs
		// requested during loading can appear.
		presenter.loadOrders();
	}

	@Override
	public void openOrderInfo(OrderModel order) {
		Intrinsics.checkNotNullParameter(order, "order");
		startActivity(OrderEditorActivity.Companion.createIntent(getActivity(), order));
		FragmentActivity activity = getActivity();
		if (activity != null) {
			activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
		}
	}

	@Override
	public void showLocationNotFound() {
		String message = getString(R.string.error_message_gps);
		showError(message);
	}

	/**
	 * The order is passed to the dialog as a serializable argument. A chosen image name is
	 * uploaded against that order's code. The callback is set even when the dialog is not shown.
	 */
	@Override
	public void showOrderDetails(final OrderModel orderModel) {
		PhotoDialog dialog = new PhotoDialog();
		Bundle arguments = new Bundle();
		arguments.putSerializable("ORDER_MODEL", orderModel);
		dialog.setArguments(arguments);
		dialog.setCallback(new PhotoDialog.PhotoCallback() {
			@Override
			public void onPhotoSelected(final String imageName) {
				String orderCode = orderModel.getCode();
				// Gửi tên ảnh đã chọn cho đơn hàng
				presenter.uploadPhoto(orderCode, imageName);
			}
		});

		if (isVisibleToUser) {
			dialog.show(getFragmentManager(), dialog.getTag());
		}
	}

	@Override
	public void requestPhoneNumber() {
		// Opens the phone picker with request code 1902. onPhoneSelected receives null when the
		// result has no intent or no PHONE_NUMBER extra.
		final class PhoneResultCallback extends Lambda implements TwoArgFunction {

			public PhoneResultCallback() {
				super(2);
			}

			public final void onResult(int resultCode, final Intent data) {
				final class PhoneSelectedAction extends Lambda implements Function0 {

					public PhoneSelectedAction() {
						super(0);
					}

					public final void run() {
						String phoneNumber = data != null ? data.getStringExtra("PHONE_NUMBER") : null;
						OrderStandbyFragment.getPresenter(OrderStandbyFragment.this).onPhoneSelected(phoneNumber);
					}

					@Override
					public Object invoke() {
						run();
						return Unit.INSTANCE;
					}
				}
				OrderStandbyFragment.runForResult(OrderStandbyFragment.this, resultCode, new PhoneSelectedAction());
			}

			@Override
			public Object invoke(Object resultCode, Object data) {
				onResult(((Number) resultCode).intValue(), (Intent) data);
				return Unit.INSTANCE;
			}
		}
		startForResult(this, PhonePickerDialog.Companion.newInstance(), 1902, new PhoneResultCallback());
	}

	@Override
	public void updateOrder(OrderModel order) {
		// The price confirmation screen, request code 1901, opens only while the fragment is
		// visible.
		if (isVisibleToUser) {
			final class ConfirmBuyResultCallback extends Lambda implements TwoArgFunction {

				public ConfirmBuyResultCallback() {
					super(2);
				}

				public final void onResult(int resultCode, final Intent data) {
					final class ConfirmBuyAction extends Lambda implements Function0 {

						public ConfirmBuyAction() {
							super(0);
						}

						public final void run() {
							// Price falls back to 0.0 when there is no intent or no
							// PRICE_CONFIRM_BUY extra, and the photo is null in the same cases.
							double price = data != null ? data.getDoubleExtra("PRICE_CONFIRM_BUY", 0.0) : 0.0;
							String photo = data != null ? data.getStringExtra("PHOTO_CONFIRM_BUY") : null;
							OrderStandbyFragment.getPresenter(OrderStandbyFragment.this).confirmBuy(price, photo);
						}

						@Override
						public Object invoke() {
							run();
							return Unit.INSTANCE;
						}
					}
					OrderStandbyFragment.runForResult(OrderStandbyFragment.this, resultCode, new ConfirmBuyAction());
				}

				@Override
				public Object invoke(Object resultCode, Object data) {
					onResult(((Number) resultCode).intValue(), (Intent) data);
					return Unit.INSTANCE;
				}
			}
			startForResult(this, PriceConfirmDialog.Companion.newInstance(order), 1901, new ConfirmBuyResultCallback());
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// A refresh is requested as soon as the view exists, and onResume then calls loadOrders,
		// so both run when the screen first appears.
		presenter.refresh();
	}

	@Override
	public void onContentViewCreated(View view, ViewGroup viewGroup, Bundle savedInstanceState) {
		super.onContentViewCreated(view, viewGroup, savedInstanceState);

		// The area_back row sends its clicks to onClick, which finishes the host activity.
		LinearLayout areaBack = view != null ? view.findViewById(R.id.area_back) : null;
		if (areaBack != null) {
			areaBack.setOnClickListener(this);
		}
	}

	@Override
	public void showOrders(List<? extends OrderModel> items) {
		// Chèn object OrderModel vào OrderItemDelegate
		adapter.replaceItems(OrderItemDelegate.class, buildOrderItems(items));
	}

	@Override
	public void showConfirmDialog(final String name, final String url, final boolean isEdit) {
		// Opens the order photo screen with the given URL, name and edit flag, then plays the
		// slide-in animation on the host activity.
		startActivity(OrderPhotoActivity.newIntent(getActivity(), url, name, isEdit));
		FragmentActivity activity = getActivity();
		if (activity != null) {
			activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
		} else {
			//noinspection ConstantConditions
			Intrinsics.throwNpe();
		}
	}

	@Override
	public void showAlertBox2(String orderCode) {
		Intrinsics.checkNotNullParameter(orderCode, "orderCode");

		presenter.onOrderError(orderCode);
	}

	@Override
	public void setLoading() {
		// Pushes TRUE to every order item subscribed to the shared subject.
		visibilitySubject.onNext(Boolean.TRUE);
	}

	@Override
	public void showError(final String errorMessage) {
		showToast(errorMessage);
	}

	@Override
	public void showOrderStatus(String status, OrderModel order) {
		presenter.onStatusChanged(status, order);
	}

	@Override
	public void showOrderMessage(OrderModel orderModel, String serviceName) {
		Intrinsics.checkNotNullParameter(orderModel, "orderModel");
		Intrinsics.checkNotNullParameter(serviceName, "serviceName");

		// The service name goes to the dialog as SHIP_SERVICE_ID. The listener receives the dialog
		// itself so that its report and cancel steps can launch from it and reuse its tag.
		final ReasonDialogFragment dialog = new ReasonDialogFragment();
		Bundle arguments = new Bundle();
		arguments.putString("SHIP_SERVICE_ID", serviceName);
		dialog.setArguments(arguments);
		dialog.setListener(new CancelOrderListener(dialog, OrderStandbyFragment.this, serviceName, orderModel));
		if (isVisibleToUser) {
			dialog.show(getFragmentManager(), dialog.getTag());
		}
	}

	/**
	 * Gọi điện tới số điện thoại
	 *
	 * @param phone Số điện thoại
	 */
	@Override
	public void dialPhone(String phone) {
		PhoneHelper.call(getActivity(), phone);
	}

	@Override
	public void updateOrderAt(int position, OrderModel orderModel) {
		Intrinsics.checkNotNullParameter(orderModel, "order");

		// Update order tại vị trí của nó
		adapter.replaceItem(OrderItemDelegate.class, position, new OrderItemDelegate(orderModel, OrderStandbyFragment.this, visibilitySubject, OrderStandbyFragment.this));
	}

	@Override
	public void showPhoneChooser(final String[] phones, final Function0<Unit> onCalled) {
		Intrinsics.checkNotNullParameter(phones, "phones");
		Intrinsics.checkNotNullParameter(onCalled, "onCalled");

		// No dialog is built when the fragment has no context, and then onCalled is never invoked.
		Context context = getContext();
		if (context != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(ResourceUtil.getString(R.string.dialog_phoneCall_title));
			// Viết số điện thoại vào dialog
			builder.setItems(phones, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int i) {
					// Gọi môt trong những số điện thoại được viết vào dialog
					dialPhone(phones[i].trim());

					// Tiếp tục với nội dung trong block
					onCalled.invoke();
				}
			});
			builder.create().show();
		}
	}

	@Override
	public void showSuccess(String message) {
		Intrinsics.checkNotNullParameter(message, "successMessage");

		showToast(message);
	}

	@Override
	public void onClick(View v) {
		Intrinsics.checkNotNullParameter(v, "v");

		// Only the back area reacts; clicks from any other view are ignored.
		if (v.getId() == R.id.area_back) {
			Activity activity = getActivity();
			if (activity != null) {
				activity.finish();
			}
		}
	}

	@Override
	public void showShippingAddress(ShippingAddressModel shippingInfo) {
		MapHelper.openMap(getActivity(), shippingInfo.getLatitude(), shippingInfo.getLongitude());
	}

	@Override
	public void removeOrder(OrderModel orderModel) {
		Intrinsics.checkNotNullParameter(orderModel, "order");

		presenter.removeOrder(orderModel);
	}

	@Override
	public void showWarning(String orderCode) {
		Intrinsics.checkNotNullParameter(orderCode, "orderCode");

		presenter.onOrderAcknowledged(orderCode);
	}

	@Override
	public void removeOrderAt(final int position) {
		// The removal is posted through handler instead of being applied inside this call, and it
		// uses the position captured when removeOrderAt was called.
		handler.post(new Runnable() {
			@Override
			public void run() {
				adapter.removeItem(OrderItemDelegate.class, position);
			}
		});
	}

	@Override
	public void onRetry() {
		throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
	}

	@Override
	public void showOrder(OrderModel order) {
		Intrinsics.checkNotNullParameter(order, "mOrder");
	}

	@Override
	public void showOrderItems(OrderModel orderCode) {
		Intrinsics.checkNotNullParameter(orderCode, "orderCode");
	}

	@Override
	public void appendOrders(List<? extends OrderModel> newItems) {
		// Thêm dữ liệu vào Delegate pattern
		adapter.append(OrderItemDelegate.class, buildOrderItems(newItems));
	}

	@Override
	public void setupAdapter() {
		// Đăng ký loại item OrderItemDelegate
		addItem(OrderItemDelegate.class);
	}

	@Override
	public void onShowEmpty() {
	}

	@Override
	public void onShowContent() {
	}

	@Override
	public void requestStoragePermission() {
		PermissionRequester.requestStoragePermission(getActivity(), 292);
	}

	@Override
	public void showEatery(EateryViewModel eateryModel) {
		Intrinsics.checkNotNullParameter(eateryModel, "eateryModel");

		Intent intent = NavigationActivity.newIntent(getActivity(), eateryModel);
		startActivity(intent);
	}

	@Override
	public void onPause() {
		super.onPause();

		isVisibleToUser = false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The cache is cleared so that a recreated view hierarchy never gets views from the
		// destroyed one.
		clearFindViewCache();
	}

	@Override
	public void clearFindViewCache() {
		HashMap cache = this.viewCache;
		if (cache != null) {
			cache.clear();
		}
	}

	/**
	 * Creates the cache on first use, then looks an id up in it. On a miss, it searches the root
	 * view and stores the result. It returns null while the fragment has no view. A stored null is
	 * looked up again on the next call.
	 */
	public View findViewCached(int id) {
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}
		View view = (View) viewCache.get(id);
		if (view == null) {
			View root = getView();
			if (root == null) {
				return null;
			}
			view = root.findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Pull-to-refresh is turned on here and asks the presenter to refresh, the same call
		// onViewCreated makes.
		SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewCached(R.id.swipe_refresh);
		swipeRefreshLayout.setEnabled(true);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Tải lại danh sách khi kéo làm mới
				OrderStandbyFragment.getPresenter(OrderStandbyFragment.this).refresh();
			}
		});
	}
}
