/*
 * Drives the order list screen as the view side of an OrderPresenterContract. User actions,
 * list-item callbacks and dialog results are forwarded to the presenter. The presenter calls back
 * into the show, update and remove methods. Those write into a sectioned adapter whose section
 * keys are registered in setupAdapter. Child dialogs return values through startForResult
 * callbacks keyed by request codes 1900 to 1904, and the resumed flag skips several dialogs while
 * the fragment is paused. The on-duty flag kept in PreferenceFlag sets the action bar and status
 * bar color, and turning it off stops the location tracking service started in
 * updateLocationRequest.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lozi.loship_driver.R;
import lozi.loship_driver.model.LineModel;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.ShippingAddressModel;
import lozi.loship_driver.model.events.Event;
import lozi.loship_driver.model.order_citizen_card.OrderCitizenCard;
import lozi.loship_driver.screens.add_money.AddMoneyActivity;
import lozi.loship_driver.screens.advance.citizen_card_photo.activity.CitizenCardPhotoActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.screens.navigation.NavigationActivity;
import lozi.loship_driver.screens.notification.NotificationActivity;
import lozi.loship_driver.screens.order_edit.OrderEditorActivity;
import lozi.loship_driver.screens.orderphoto.activity.OrderPhotoActivity;
import lozi.loship_driver.screens.orderstandby.activity.OrderStandbyActivity;
import lozi.loship_driver.screens.rank.ShipperRankingActivity;
import lozi.loship_driver.services.location.LocationTrackingService;
import lozi.loship_driver.viewmodel.EateryViewModel;
import lozi.loship_driver.widget.ActionbarDriver;

/**
 * Hiển thị thông tin danh sách các đơn hàng
 */
public final class OrderCollectionFragment extends BaseCollectionFragment<OrderPresenterContract> implements
        OrderView, CheckInListener, CheckInActionListener, ActionbarDriver.RefreshListener, OrderDetailView, EventPointHelper, ActionbarDriver.NotiListener, CustomDialogListener,
        LineActionListener, OrderActionListener, RatingDialogActionListener {

    /**
     * Cleared by clearViewCache, which onDestroyView calls; stays null unless assigned elsewhere.
     */
    public HashMap viewCache13;

    @Override
    public void showToast2(final String orderCode) {
        // Forwards the order code to the presenter's accept path.
        presenter.acceptOrder(orderCode);
    }

    public static final class Companion {
        /**
         * Returns a fragment with an empty arguments Bundle, so getArguments() is non-null even
         * though nothing is read from it here.
         */
        public final OrderCollectionFragment newInstance() {
            Bundle arguments = new Bundle();
            OrderCollectionFragment fragment = new OrderCollectionFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        public Companion() {
        }
    }

    @Override
    public void showDialog() {
        // The fragment registers itself as listener. onDialogClosed, onDialogDismissed and
        // onDialogConfirmed all call hideRatingItem, so any way the dialog ends removes the rating
        // item.
        RatingAppDetailDialog ratingDialog = new RatingAppDetailDialog();
        ratingDialog.setListener(this);
        ratingDialog.show(getFragmentManager(), getTag());
    }

    /**
     * Entry point for creating the fragment, for example FACTORY.newInstance().
     */
    public static final OrderCollectionFragment.Companion FACTORY = new OrderCollectionFragment.Companion();

    public final List<RecyclerItem<?>> createOrderItems(List<? extends OrderModel> orders) {
        // Each order becomes an OrderItem that shares refreshSubject, so one onAction emission
        // reaches every item built here.
        ArrayList<RecyclerItem<?>> items = new ArrayList<>();
        for (OrderModel order : orders) {
            items.add(new OrderItem(order, this, this.refreshSubject, this, this, false));
        }
        return items;
    }

    @Override
    public int getLayoutId() {
        return lozi.loship_driver.R.layout.fragment_order_collection_layout;
    }

    @Override
    public OrderListPresenter2 createPresenter() {
        return new OrderListPresenter2(this);
    }

    @Override
    public void showRecipientChanged(final String phone, final String note, final String name, final String code) {
        // Null note or name become empty strings before reaching the dialog.
        CallConfirmFragment dialogFragment = CallConfirmFragment.Companion.newInstance(note == null ? "" : note, name == null ? "" : name);
        // Request code 1900. The dialog result is handed to runIfResultOk, and only its block
        // calls contactPhone with the phone and order code captured from the arguments.
        this.startForResult(this, dialogFragment, 1900, new Function2<Integer, Intent, Unit>() {
            @Override
            public Unit invoke(Integer resultCode, Intent intent) {
                OrderCollectionFragment.this.runIfResultOk(resultCode, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        OrderCollectionFragment.this.presenter.contactPhone(phone, code);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Every OrderItem built by createOrderItems or updateOrderAt subscribes to this subject, and
     * onAction pushes TRUE into it.
     */
    public final PublishSubject<Boolean> refreshSubject = PublishSubject.create();

    /**
     * Null until onContentViewCreated finds it in the content view, so every use is null-checked.
     */
    public ActionbarDriver actionBar;

    /**
     * Only set by updateLocationRequest. onCheckInOutSuccess uses it to stop the tracking service
     * when going off duty, and does nothing if it was never set.
     */
    public Intent locationIntent;

    @Override
    public void showPendingOrders(int orderCount) {
        // Replaces whatever sits in the PendingOrderCountItem section, including the BaseEvent
        // placed there by showEmptyList.
        adapter.setItem(PendingOrderCountItem.class, new PendingOrderCountItem(String.valueOf(orderCount), this));
    }

    @Override
    public void showOrderDetails(final OrderModel order) {
        final PhotoDialog photoDialog = new PhotoDialog();
        Bundle args = new Bundle();
        // The dialog reads the order from its arguments under ORDER_MODEL. The callback uploads
        // the chosen image name against this order's code.
        args.putSerializable("ORDER_MODEL", order);
        photoDialog.setArguments(args);
        photoDialog.setCallback(new PhotoDialog.PhotoCallback() {
            @Override
            public final void onPhotoSelected(String imageName) {
                OrderCollectionFragment.this.presenter.uploadOrderImage(order.getCode(), imageName);
            }
        });
        // Skipped, not queued, while paused: showing a dialog after the state is saved would make
        // the FragmentManager throw.
        if (this.resumed) {
            photoDialog.show(getFragmentManager(), photoDialog.getTag());
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts listening for incoming orders. The initial checkIn(false) is only sent when the
        // location permission is already granted; otherwise the check-in flow waits for a later
        // call.
        this.presenter.observeOrderReceived();
        if (PermissionRequester.isGranted(getActivity())) {
            this.presenter.checkIn(false);
        }

    }

    public MainListener mainListener;

    /**
     * True between onResume and onPause. It gates showOrderDetails, showOrderDetail, the
     * report-reason photo step and showDialog(DialogFragment).
     */
    public boolean resumed;

    public final void setMainListener(MainListener listener) {
        this.mainListener = listener;
    }

    /**
     * Called by the action bar's refresh button. It scrolls to the top, reloads orders and shipper
     * info, then lets MainActivity decide between a full reload and a light refresh.
     */
    @Override
    public void onRefresh() {
        scrollToPosition(0);
        this.presenter.refreshOrders();
        this.presenter.refreshOrderList();
        this.presenter.loadShipperInfo();

        MainListener listener = this.mainListener;
        if (listener != null) {
            boolean shouldReload = listener.shouldReloadOnRefresh();
            if (shouldReload) {
                // The field is read again before each call because onDetach can set it to null.
                listener = this.mainListener;
                if (listener != null) {
                    listener.reload();
                }

            } else {
                listener = this.mainListener;
                if (listener != null) {
                    listener.refresh();
                }

            }
        }
    }

    @Override
    public void onDialogClosed(RatingAppDetailDialog dialog) {
        this.presenter.hideRatingItem();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 277 is handled here; it comes from the AddMoneyActivity launch in
        // showAddMoneyPrompt. After money is added, it reloads shipper info and orders and
        // publishes RELOAD_WALLET on the shared event subject for other screens.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 277) {
                this.presenter.loadShipperInfo();
                this.presenter.refreshOrderList();
                this.presenter.refreshOrders();
                Event eventRefresh = new Event("RELOAD_WALLET");
                EventSubjectHolder.getEventSubject().onNext(eventRefresh);
            }
        }
    }

    /**
     * Red when on duty, gray when off. The same color goes to the action bar background and the
     * status bar, and a null window is passed when the fragment has no activity.
     */
    public final void updateThemeColor(boolean enabled) {
        int color;
        if (enabled) {
            color = AppResources2.getColor3(R.color.red_eo);
        } else {
            color = AppResources2.getColor3(R.color.gray_9b);
        }
        ActionbarDriver bar = this.actionBar;
        if (bar != null) {
            ActionbarDriver currentBar = this.actionBar;
            if (currentBar != null) {
                currentBar.setContentBackgroundColor(color);
            }
        }

        Activity activity = getActivity();
        WindowHelper.setStatusBarColor(activity != null ? activity.getWindow() : null, color);
    }

    @Override
    public void showSuccess(String successMessage) {
        this.showToast(successMessage);
    }

    @Override
    public void dialPhone(String phone) {
        PhoneHelper.call(this.getActivity(), phone);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainActivity host becomes the listener; other hosts leave mainListener null, so
        // onRefresh skips the reload step.
        try {
            if (context instanceof MainActivity) {
                this.setMainListener((MainActivity) context);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showCitizenCard(OrderCitizenCard orderCitizenCard) {
        // Opens the citizen card photo screen for this order's card data.
        this.startActivity(CitizenCardPhotoActivity.createIntent(getActivity(), orderCitizenCard));
    }

    @Override
    public void openOrderInfo(OrderModel order) {
        // Opens the order editor with the order, then applies the slide-from-right transition used
        // by the other screen launches here.
        this.startActivity(OrderEditorActivity.Companion.createIntent(getActivity(), order));
        Activity it = getActivity();
        if (it != null) {
            it.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }

    }

    @Override
    public void showOrderDetail(final OrderModel orderPurchase) {
        // The price confirmation is only started while resumed. Request code 1901 returns a price
        // and an optional photo for delivery.
        if (this.resumed) {
            PriceConfirmDialog dialog = PriceConfirmDialog.Companion.newInstance(orderPurchase);
            this.startForResult(this, dialog, 1901, new Function2<Integer, Intent, Unit>() {
                @Override
                public Unit invoke(Integer resultCode, final Intent intent) {
                    OrderCollectionFragment.this.runIfResultOk(resultCode, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // A missing intent yields price 0.0 and a null photo, and both are
                            // still passed to deliverOrder.
                            double price = intent != null ? intent.getDoubleExtra("PRICE_CONFIRM_BUY", 0.0D) : 0.0D;

                            String photo = intent != null ? intent.getStringExtra("PHOTO_CONFIRM_BUY") : null;
                            OrderCollectionFragment.this.presenter.deliverOrder(price, photo);
                            return Unit.INSTANCE;
                        }
                    });
                    return Unit.INSTANCE;
                }
            });
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Event observation starts in onCreate, before the view exists, so the presenter must
        // already be created by the base class at this point.
        this.presenter.observeEvents();
    }

    @Override
    public void showLocationNotFound() {
        // Shows the GPS error toast, then asks for permission with request code 292, the same path
        // as requestCallPermission.
        String message = this.getString(R.string.error_message_gps);
        this.showError2(message);
        this.requestCallPermission();
    }

    @Override
    public void requestLocationSettings() {
        // Request code 279 opens the location settings flow.
        PermissionRequester.requestSettings(getActivity(), 279);
    }

    @Override
    public void showShippingAddress(ShippingAddressModel address) {
        FragmentActivity activity = this.getActivity();
        // fails fast when the fragment is no longer attached
        activity.getClass();
        // Opens a map at the address latitude and longitude.
        MapHelper.openMap((Activity) activity, address.getLatitude(), address.getLongitude());
    }

    @Override
    public void showOrderTab() {
        // Scrolls to the top first so the tab item just placed in its section is visible.
        this.recyclerView.scrollToPosition(0);
        this.adapter.setItem(OrderTabItem.class, new OrderTabItem(this));
    }

    @Override
    public void showOrderStatus(String phone, OrderModel order) {
        // Forwards to the presenter, which decides how the customer is contacted.
        this.presenter.onCallCustomer(phone, order);
    }

    @Override
    public void showOrderMessage(final OrderModel order, String serviceName) {
        // The reason dialog gets the service name and the order, then offers three outcomes.
        // Reporting a reason asks for a photo and closes the eatery order. Proceeding asks for a
        // typed cancel reason. Picking a cancel reason cancels at once.
        ReasonDialogFragment reasonDialog = new ReasonDialogFragment();
        Bundle args = new Bundle();
        args.putString("SHIP_SERVICE_ID", serviceName);
        args.putSerializable("ORDER_MODEL", order);
        reasonDialog.setArguments(args);
        reasonDialog.setListener(new ReasonDialogFragment.ReasonListener() {
            @Override
            public void onReportReason(final String reason) {
                if (OrderCollectionFragment.this.resumed) {
                    // Request code 1904 captures a photo. The reason chosen in the dialog is kept
                    // in the closure until the photo result arrives.
                    ReasonPhotoFragment photoFragment = ReasonPhotoFragment.Companion.newInstance();

                    OrderCollectionFragment.this.startForResult(OrderCollectionFragment.this, photoFragment, 1904, new Function2<Integer, Intent, Unit>() {
                        @Override
                        public Unit invoke(Integer resultCode, final Intent intent) {
                            OrderCollectionFragment.this.runIfResultOk(resultCode, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    String photoUri;
                                    // A missing intent or a missing PHOTO_URI both become an empty
                                    // string, so closeEateryOrder always gets a non-null photo
                                    // path.
                                    if (intent != null) {
                                        photoUri = intent.getStringExtra("PHOTO_URI");
                                        if (photoUri == null)
                                            photoUri = "";
                                    } else {
                                        photoUri = "";
                                    }
                                    OrderCollectionFragment.this.presenter.closeEateryOrder(order.getCode(), reason, photoUri);
                                    return Unit.INSTANCE;
                                }
                            });
                            return Unit.INSTANCE;
                        }
                    });
                }

            }

            @Override
            public void onProceed() {
                // Builds the cancel dialog's title, hint and both button labels from string
                // resources before showing it.
                final NegativeReasonDialog dialog = NegativeReasonDialog.newInstance();
                String text = AppResources2.getString2(R.string.dialog_cancelOrder_title);
                dialog.setTitleText(text);
                text = AppResources2.getString2(R.string.dialog_cancelOrder_reasonHint);
                dialog.setHintText(text);
                text = AppResources2.getString2(R.string.general_action_back);
                dialog.setNegativeText(text);
                text = AppResources2.getString2(R.string.dialog_cancelOrder_positive);
                dialog.setPositiveText(text);
                dialog.setCallback(new NegativeReasonDialog.ReasonCallback() {
                    @Override
                    public final void onReasonSubmitted(String reason) {
                        OrderPresenterContract orderPresenter = OrderCollectionFragment.this.presenter;
                        String code = order.getCode();
                        // Uses the free-text reason typed into NegativeReasonDialog.
                        orderPresenter.cancelOrderWithReason(code, reason);
                    }
                });
                dialog.show(OrderCollectionFragment.this.getFragmentManager(), dialog.getTag());
            }

            @Override
            public void onCancelReason(String reason) {
                OrderPresenterContract orderPresenter = OrderCollectionFragment.this.presenter;
                String code = order.getCode();
                // Cancels straight away with the reason picked in the reason dialog, without a
                // photo or a second dialog.
                orderPresenter.cancelOrder(code, reason);
            }
        });
        reasonDialog.show(getFragmentManager(), getTag());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // LocationTracker keeps a static instance. Unregistering it from its location manager
        // stops updates from reaching it after this fragment is destroyed.
        LocationTracker locationManager = LocationTracker.instance;
        if (locationManager != null) {
            locationManager.locationManager.removeUpdates(locationManager);
        }

    }

    @Override
    public void resetState() {
        // Both calls run after a permission grant: the presenter continues its
        // permission-dependent work, and the rating item is hidden.
        this.presenter.onPermissionGranted();
        this.presenter.hideRatingItem();
    }

    @Override
    public void updateOrderAt(int position, OrderModel order) {
        SectionedListManager listManager = this.adapter;
        // Same construction as createOrderItems, so the updated order also listens to
        // refreshSubject.
        OrderItem item = new OrderItem(order, this, this.refreshSubject, this, this, false);
        // Swaps the item at this position inside the OrderItem section.
        listManager.replaceItem(OrderItem.class, position, item);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host activity so the fragment does not keep it after
        // detaching.
        this.setMainListener(null);
    }

    @Override
    public void showPhoneChooser(final String[] phones, final Function0<Unit> onCalled) {
        // Without a context nothing is shown and onCalled is never invoked.
        Context context = getContext();
        if (context != null) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
            alertBuilder.setTitle(AppResources2.getString2(R.string.dialog_phoneCall_title));
            alertBuilder.setItems(phones, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    // which is the index of the tapped row in phones. The number is trimmed of
                    // surrounding spaces before dialing, and onCalled runs after dialing starts.
                    OrderCollectionFragment.this.dialPhone(phones[which].trim());
                    onCalled.invoke();
                }
            });
            AlertDialog dialog = alertBuilder.create();
            dialog.show();
        }

    }

    @Override
    public void showEmptyList() {
        // Fills the PendingOrderCountItem section with a BaseEvent built from 0 and the white
        // color resource.
        adapter.setItem(PendingOrderCountItem.class,
                new BaseEvent(0,
                        R.color.white));
    }

    @Override
    public void showOrderPlaceholder() {
        // Puts the same kind of BaseEvent into the OrderItem section in place of the order rows.
        adapter.setItem(OrderItem.class,
                new BaseEvent(0,
                        R.color.white));
    }

    @Override
    public void showRankingPlaceholder() {
        adapter.setItem(RankingItem.class,
                new BaseEvent(0,
                        R.color.white));
    }

    @Override
    public void openRanking() {
        // Places a clickable ranking item. With no activity the intent stays null.
        adapter.setItem(RankingItem.class,
                new RankingItem(new RankingClickListener() {
                    @Override
                    public void onRankingClicked() {
                        FragmentActivity activity = OrderCollectionFragment.this.getActivity();
                        Intent intent;
                        if (activity != null) {
                            intent = ShipperRankingActivity.launcher.createIntent(activity);
                        } else {
                            intent = null;
                        }
                        OrderCollectionFragment.this.startActivity(intent);
                    }
                }));
    }

    @Override
    public void onLineChanged(LineModel line, boolean callingOrder) {
        // Null line name or image become empty strings. The callingOrder flag goes on to the photo
        // screen unchanged.
        String name = line.getName();
        if (name == null) {
            name = "";
        }

        String image = line.getImage();
        if (image == null) {
            image = "";
        }

        this.showConfirmDialog(name, image, callingOrder);
    }

    @Override
    public void callCustomer(final String phone, final String code) {
        // Back only dismisses. Call hands the phone and order code to contactPhone. If there is no
        // FragmentManager, the dialog is never shown.
        final AlertDialogFragment alertDialog = AlertDialogFragment.newInstance();
        alertDialog.setStyledMessage(AppResources2.getString2(R.string.confirm_to_call_customer_description), TextStyles.INSTANCE);
        alertDialog.setNegativeButton(AppResources2.getString2(R.string.confirm_to_call_customer_btn_back), new ActionCallback() {
            @Override
            public final void onAction() {
                alertDialog.dismiss();
            }
        });
        alertDialog.setPositiveButton(AppResources2.getString2(R.string.confirm_to_call_customer_btn_call), new ActionCallback() {
            @Override
            public final void onAction() {
                OrderCollectionFragment.this.presenter.contactPhone(phone, code);
            }
        });
        FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            alertDialog.show(fragmentManager, getTag());
        }

    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Each time the page becomes visible while attached, the theme color is reapplied from the
        // saved on-duty flag.
        if (visible && getActivity() != null) {
            PreferenceFlag session = PreferenceFlag.getInstance();
            boolean isOnDuty = session.isEnabled();
            this.updateThemeColor(isOnDuty);
        }

    }

    @Override
    public void onCheckInOutFailed(boolean onDuty, int orderCount, String errorMessage) {
        SectionedListManager listManager = this.adapter;
        // Rebuilds the check-in item with false as its last argument, where showShipperStatus
        // passes isEnabled, and then shows the error.
        CheckInAdapter checkInItem = new CheckInAdapter(onDuty, this, orderCount, this, false);
        listManager.setItem(CheckInAdapter.class, checkInItem);
        this.showToast(errorMessage);
    }

    @Override
    public void showAddMoneyPrompt(double minMoneyAllowOrder) {
        SectionedListManager listManager = this.adapter;
        // The add-money item takes the place of the OrderItem section content. Its click launches
        // AddMoneyActivity with request code 277, which onActivityResult handles.
        AddMoneyItem addMoneyItem = new AddMoneyItem(minMoneyAllowOrder, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = OrderCollectionFragment.this.getActivity();
                if (activity != null) {
                    OrderCollectionFragment.this.startActivityForResult(AddMoneyActivity.launcher.createIntent(activity), 277);
                }

            }
        });
        listManager.setItem(OrderItem.class, addMoneyItem);
    }

    @Override
    public void showConfirmDialog(String nameDish, String path, boolean fromOrderConfirm) {
        // Opens the order photo screen with the dish name and image path, then the slide
        // transition.
        this.startActivity(OrderPhotoActivity.newIntent(this.getActivity(), path, nameDish, fromOrderConfirm));
        Activity it = getActivity();
        if (it != null) {
            it.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }

    }

    @Override
    public void removeOrderAt(final int position) {
        // Posted to the RecyclerView so the removal runs on a later pass of the UI loop, not
        // inside the current callback or layout.
        recyclerView.post(new Runnable() {
            @Override
            public final void run() {
                adapter.removeItem(OrderItem.class, position);
            }
        });
    }

    @Override
    public void showTitle(String phoneNumbers) {
        // Both showTitle and showMessage pass their text to dialPhoneNumbers.
        this.presenter.dialPhoneNumbers(phoneNumbers);
    }

    @Override
    public void requestCallPermission() {
        PermissionRequester.request(getActivity(), 292);
    }

    @Override
    public void appendOrders(List<? extends OrderModel> orders) {
        // Adds the new orders after the existing rows of the OrderItem section, for paging.
        adapter.append(OrderItem.class, createOrderItems(orders));
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Setting resumed before checkCallingOrders lets any dialog the presenter triggers from
        // here be shown.
        presenter.checkCallingOrders();
    }

    @Override
    public void onOrderSelected(OrderModel order) {
        this.presenter.onOrderSelected(order);
    }

    @Override
    public void hideLoading() {
        ActionbarDriver bar = this.actionBar;
        if (bar != null) {
            bar.stopSpinning();
        }
    }

    @Override
    public void updateLocationRequest(int orderId, int serviceId) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            LocationTrackingService.Companion.startTracking(activity, orderId, serviceId);
            this.locationIntent = new Intent(activity, LocationTrackingService.class);
        }
    }

    @Override
    public void showOrder(OrderModel mOrder) {
        this.presenter.showOrderDetail(mOrder);
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here until the next onResume, dialogs gated by resumed are dropped.
        this.resumed = false;
    }

    @Override
    public void showShipperStatus(boolean onDuty, int orderCount, boolean isEnabled) {
        SectionedListManager listManager = this.adapter;
        // Replaces the check-in item and syncs the theme with the reported duty state.
        CheckInAdapter checkInItem = new CheckInAdapter(onDuty, this, orderCount, this, isEnabled);
        listManager.setItem(CheckInAdapter.class, checkInItem);
        this.updateThemeColor(onDuty);
    }

    @Override
    public void openOrderStandby(String orderId) {
        // Passes the order id under ORDER_CODE to the standby screen.
        Intent intent = new Intent(this.getActivity(),
                OrderStandbyActivity.class);
        intent.putExtra("ORDER_CODE", orderId);
        this.startActivity(intent);
        Activity activity = getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the stored duty color first, then starts the initial loads and the notification
        // count observer.
        PreferenceFlag session = PreferenceFlag.getInstance();
        boolean isOnDuty = session.isEnabled();
        this.updateThemeColor(isOnDuty);
        OrderPresenterContract currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.loadShipperInfo();
            currentPresenter.refreshOrderList();
            currentPresenter.refreshOrders();
            currentPresenter.observeCount();
        }

    }

    @Override
    public void showPendingTab() {
        // Puts a BaseEvent built from one dp in pixels and the resolved white color into the tab
        // section.
        adapter.setItem(OrderTabItem.class,
                new BaseEvent(DimensionUtils.dpToPx(1),
                        AppResources2.getColor3(R.color.white)));
    }

    @Override
    public void updateOrder(OrderModel order) {
        this.presenter.updateOrder(order);
    }

    @Override
    public void showError2(String errorMessage) {
        this.showToast(errorMessage);
    }

    @Override
    public void onStatusChanged(boolean enabled) {
        this.presenter.checkIn(enabled);
    }

    @Override
    public void onDialogDismissed(RatingAppDetailDialog dialog) {
        this.presenter.hideRatingItem();
    }

    /**
     * Null name or path become empty strings. The photo screen is always opened with
     * fromOrderConfirm set to true.
     */
    @Override
    public void onLineNoteUpdated(String nameDish, String imagePath) {
        String title = nameDish;
        String image = imagePath;
        if (nameDish == null) {
            title = "";
        }

        if (imagePath == null) {
            image = "";
        }

        this.showConfirmDialog(title, image, true);
    }

    @Override
    public void showOrderItems(OrderModel order) {
        this.presenter.showOrderItems(order);
    }

    @Override
    public void showMessage(String link) {
        this.presenter.dialPhoneNumbers(link);
    }

    @Override
    public void showHelpDialog() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            HelpDialogs.Companion.show(activity);
        }
    }

    @Override
    public void showBonusPointDialog() {
        this.getFragmentManager();
        AlertDialogFragment alertDialog = AlertDialogFragment.newInstance();
        alertDialog.setMessage(AppResources2.getString2(R.string.dialog_helper_bonus_point));
        // The OK button uses the shared do-nothing action.
        alertDialog.setNegativeButton(AppResources2.getString2(R.string.general_action_ok),
                NoOpAction.INSTANCE);
        alertDialog.show(getFragmentManager(), "");
    }

    @Override
    public void setNotificationCount(int number) {
        ActionbarDriver bar = this.actionBar;
        if (bar != null) {
            bar.showNotificationCount(number);
        }

    }

    /**
     * Registers the five section keys, and every setItem, append, replaceItem and removeItem call
     * in this class uses one of them.
     */
    @Override
    public void setupAdapter() {
        this.addItem(OrderTabItem.class);
        this.addItem(CheckInAdapter.class);
        this.addItem(PendingOrderCountItem.class);
        this.addItem(OrderItem.class);
        this.addItem(RankingItem.class);
    }

    @Override
    public void showError(final String orderCode) {
        this.presenter.showError(orderCode);
    }

    @Override
    public void requestPhoneNumber() {
        this.startForResult(this, PhonePickerDialog.Companion.newInstance(), 1902, new Function2<Integer, Intent, Unit>() {
            @Override
            public Unit invoke(Integer resultCode, final Intent intent) {
                OrderCollectionFragment.this.runIfResultOk(resultCode, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // A missing intent gives a null phone, and that null is still passed to
                        // submitPhoneNumber.
                        String phone = intent != null ? intent.getStringExtra("PHONE_NUMBER") : null;
                        OrderCollectionFragment.this.presenter.submitPhoneNumber(phone);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onContentViewCreated(View contentView, ViewGroup container, Bundle savedInstanceState) {
        super.onContentViewCreated(contentView, container, savedInstanceState);
        // Looks up the action bar and attaches this fragment as its refresh and notification
        // listener. The notification badge is reset to 0 until setNotificationCount updates it.
        SwipeRefreshLayout refreshLayout = null;
        ActionbarDriver driver;
        if (contentView != null) {
            driver = (ActionbarDriver) contentView.findViewById(lozi.loship_driver.R.id.actionBar);
        } else {
            driver = null;
        }
        this.actionBar = driver;
        if (driver != null) {
            driver.setRefreshListener(this);
        }

        ActionbarDriver bar = this.actionBar;
        if (bar != null) {
            bar.showNotificationCount(0);
        }

        bar = this.actionBar;
        if (bar != null) {
            bar.setNotiListener(this);
        }

        // The swipe layout already held by the base class is enabled. The field is then replaced
        // by the one found in this content view.
        SwipeRefreshLayout previousRefresh = this.swipeRefresh;
        setRefreshEnabled(true);
        previousRefresh.setEnabled(true);
        if (contentView != null) {
            refreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh);
        }

        this.swipeRefresh = refreshLayout;
        refreshLayout.setColorSchemeResources(R.color.red_eo);
        // Pull-to-refresh reloads the same three data sets as the action bar refresh. It does not
        // scroll to the top or notify MainActivity.
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                OrderCollectionFragment.this.presenter.loadShipperInfo();
                OrderCollectionFragment.this.presenter.refreshOrderList();
                OrderCollectionFragment.this.presenter.refreshOrders();
            }
        });
    }

    @Override
    public void onAction() {
        // Broadcasts TRUE to every OrderItem sharing refreshSubject.
        this.refreshSubject.onNext(Boolean.TRUE);
    }

    @Override
    public void onCheckInOutSuccess(boolean onDuty) {
        // The flag is saved before the theme update, so later visibility changes read the new
        // state.
        PreferenceFlag.getInstance().setEnabled(onDuty);
        this.updateThemeColor(onDuty);
        // Only going off duty stops tracking, and only when updateLocationRequest stored an intent
        // earlier.
        if (!onDuty && getActivity() != null && locationIntent != null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.stopService(locationIntent);
            }
        }
    }

    @Override
    public void showWarning(final String orderCode) {
        this.presenter.showWarning(orderCode);
    }

    @Override
    public void showOrders(List<? extends OrderModel> orders) {
        // Replaces the whole OrderItem section with freshly built items.
        adapter.replaceItems(OrderItem.class, createOrderItems(orders));
    }

    @Override
    public void requestDirectionPhoto() {
        // Request code 1903. A missing intent gives a null photo URI for submitPhotoUri.
        startForResult(this, PhotoCaptureFragment.Companion.newInstance(), 1903, new Function2<Integer, Intent, Unit>() {
            @Override
            public Unit invoke(Integer resultCode, final Intent intent) {
                OrderCollectionFragment.this.runIfResultOk(resultCode, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        String photoUri = intent != null ? intent.getStringExtra("PHOTO_URI") : null;
                        OrderCollectionFragment.this.presenter.submitPhotoUri(photoUri);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void showDialog(DialogFragment dialog) {
        if (this.resumed) {
            // Uses the child FragmentManager and the dialog's toString as its tag, and skips the
            // dialog while paused.
            dialog.show(getChildFragmentManager(), String.valueOf(dialog.toString()));
        }

    }

    @Override
    public void onNotification() {
        // Opens the notification list with the slide transition.
        this.startActivity(
                new Intent(this.getActivity(),
                        NotificationActivity.class));
        Activity it = getActivity();
        if (it != null) {
            it.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }

    }

    @Override
    public void onDialogConfirmed(RatingAppDetailDialog dialog) {
        this.presenter.hideRatingItem();
    }

    @Override
    public void showInfo(String orderCode) {
        this.presenter.showInfo(orderCode);
    }

    @Override
    public void showEatery(EateryViewModel eateryModel) {
        // Opens navigation for the given eatery.
        this.startActivity(
                NavigationActivity.newIntent(this.getActivity(), eateryModel));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared together with the view.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache13;
        if (cache != null) {
            cache.clear();
        }

    }

}
