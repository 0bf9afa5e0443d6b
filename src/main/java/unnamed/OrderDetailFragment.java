/*
 * Shows one order's details as a refreshable list and serves as the view for an OrderPresenter.
 * Taps on the order rows, the action bar and the many dialogs are mostly passed to the presenter,
 * and the presenter calls back into the show and request methods here to fill the adapter, open
 * dialogs or start other screens. The order code arrives in the "ORDER_CODE" argument written by
 * Companion.newInstance, is read in onCreate and is sent to the presenter on every reload. The
 * resumed flag, set in onResume and cleared in onPause, keeps several dialogs and result flows
 * from starting while the fragment is not in the foreground. Child dialogs report back through
 * startForResult callbacks, and each of these acts only when runIfResultOk runs its block.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lozi.loship_driver.R;
import lozi.loship_driver.model.LineModel;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.ShippingAddressModel;
import lozi.loship_driver.model.defination.OrderStatus;
import lozi.loship_driver.model.defination.ShipperOrderReportType;
import lozi.loship_driver.model.events.Event;
import lozi.loship_driver.model.insurances.RequestReportOrder;
import lozi.loship_driver.model.order_citizen_card.OrderCitizenCard;
import lozi.loship_driver.screens.advance.citizen_card_photo.activity.CitizenCardPhotoActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.screens.navigation.NavigationActivity;
import lozi.loship_driver.screens.notification.NotificationActivity;
import lozi.loship_driver.screens.order_edit.OrderEditorActivity;
import lozi.loship_driver.screens.orderdetail.return_request.RequestReturnActivity;
import lozi.loship_driver.screens.orderphoto.activity.OrderPhotoActivity;
import lozi.loship_driver.services.location.LocationTrackingService;
import lozi.loship_driver.viewmodel.EateryViewModel;
import lozi.loship_driver.widget.ActionbarDriver;

/**
 * The many listener interfaces let the fragment pass itself as the callback for the action bar,
 * the order row and the status rows; buildOrderItems, for example, hands this in three listener
 * positions.
 */
public final class OrderDetailFragment extends BaseCollectionFragment<ShipperOrderView> implements ReturnOrderView,
        ActionbarDriver.RefreshListener, OrderDetailView, EventPointHelper,
        ActionbarDriver.NotiListener,
        DetailListener,
        LineActionListener,OrderCallback,OrderStatusListener
{
    /**
     * Static holder for the newInstance factory, so callers write
     * OrderDetailFragment.Companion.newInstance(code).
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Order code read from the arguments in onCreate; it is null when there are no arguments or no
     * "ORDER_CODE" key, and reloadOrder then only toggles the host refresh.
     */
    public String orderCode1;

    /**
     * Every OrderItem built here gets this subject, and hideKeyboard emits TRUE on it, so the
     * fragment can signal all such rows without holding references to them.
     */
    public final PublishSubject<Boolean> refreshSubject = PublishSubject.create();

    /**
     * Null until onContentViewCreated finds the action bar view, so each use checks it first.
     */
    public ActionbarDriver actionBar;

    /**
     * Set only when the attached context is a MainActivity and cleared in onDetach; while it is
     * null, reloadOrder skips the start or stop refresh call.
     */
    public OrderDetailHost host;

    /**
     * True between onResume and onPause; showOrderCompleted, showData, onReportReason and
     * showOrderDetails show nothing while it is false.
     */
    public boolean resumed;

    /**
     * Emptied by clearViewCache when the view is destroyed; no code here puts entries in it.
     */
    public HashMap cache;


    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_detail;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        this.orderCode1 = arguments != null? arguments.getString("ORDER_CODE"):null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if(context instanceof MainActivity) {
                this.setHost((OrderDetailHost)context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.setHost((OrderDetailHost)null);
    }

    @Override
    public void onContentViewCreated(View rootView, ViewGroup parent, Bundle savedViewState) {
        super.onContentViewCreated(rootView, parent, savedViewState);
        SwipeRefreshLayout layout = null;
        ActionbarDriver driver;
        if(rootView != null) {
            driver = (ActionbarDriver)rootView.findViewById(R.id.actionBar);
        } else {
            driver = null;
        }

        this.actionBar = driver;
        if(driver != null) {
            // The action bar refresh button stays hidden; refreshing is done by the swipe gesture
            // set up below.
            driver.setRefreshVisible(false);
        }

        ActionbarDriver bar = this.actionBar;
        if(bar != null) {
            // Back finishes the whole hosting activity rather than popping this fragment.
            bar.setBackListener((ActionbarDriver.BackListener)(new ActionbarDriver.BackListener() {
                @Override
                public final void onBack() {
                    Activity activity = OrderDetailFragment.this.getActivity();
                    if(activity != null) {
                        activity.finish();
                    }
                }
            }));
        }

        bar = this.actionBar;
        if(bar != null) {
            // Taps on the notification icon reach onNotification.
            bar.setNotiListener((ActionbarDriver.NotiListener)this);
        }

        SwipeRefreshLayout previousRefresh = this.swipeRefreshLayout;

        // Pull to refresh is switched on both through the base class helper and directly on the
        // base class layout.
        isRefreshEnabled(true);
        previousRefresh.setEnabled(true);
        if(rootView != null) {
            layout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipe_refresh);
        }

        // The swipe layout found here is the one hideLoading stops and the one whose listener
        // reloads the order.
        this.swipeRefresh = layout;


        layout.setColorSchemeResources(new int[]{R.color.red_eo});
        // First load, run each time the view is created, before the swipe listener is attached.
        this.reloadOrder();
        this.swipeRefresh.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener)(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                OrderDetailFragment.this.reloadOrder();
            }
        }));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && this.getActivity() != null) {
            PreferenceFlag flag = PreferenceFlag.getInstance();
            this.updateStatusBarColor(flag.isEnabled());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PreferenceFlag flag = PreferenceFlag.getInstance();
        this.updateStatusBarColor(flag.isEnabled());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        this.presenter.hideLoading();

    }


    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationCounter counter = NotificationCounter.Companion.getInstance();
        if(counter != null) {
            counter.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if(this.cache != null) {
            this.cache.clear();
        }
    }

    @Override
    public void setupAdapter() {
        // Each item class used below with setItem, setItems or replaceItem is registered here.
        this.addItem(OrderItem.class);
        this.addItem(ReportOrderItem.class);
        this.addItem(OrderStatusItem.class);
    }

    /**
     * Builds a list with exactly one OrderItem for the order, passing this fragment in three
     * listener positions, the shared refreshSubject and true; showOrderDelivered builds its row
     * with the same arguments.
     */
    public final List<RecyclerItem<?>> buildOrderItems(OrderModel order) {
        ArrayList rs = new ArrayList<>();
        OrderItem item = new OrderItem(order, this, this.refreshSubject, this, this, true);
        rs.add(item);
        return rs;
    }

    @Override
    public void onRefresh() {
        this.reloadOrder();
    }

    /**
     * Toggles the host's refresh state and then asks the presenter to load the order. If the host
     * reports it is refreshing, refresh is stopped; otherwise it is started, so a second pull
     * during a refresh ends it. With no host the toggle is skipped, and with a null order code the
     * presenter is not called.
     */
    public final void reloadOrder() {
        OrderDetailHost currentHost = this.host;
        if(currentHost != null) {
            if(currentHost.isRefreshing()) {
                currentHost = this.host;
                if(currentHost != null) {
                    currentHost.stopRefresh();
                }
            } else {
                currentHost = this.host;
                if(currentHost != null) {
                    currentHost.startRefresh();
                }
            }

        }

        if(this.orderCode1 != null) {
            this.presenter.showMessage(this.orderCode1);

        }

    }

    @Override
    public void hideLoading() {
        ActionbarDriver bar = this.actionBar;
        if(bar != null) {
            bar.stopSpinning();
        }

        SwipeRefreshLayout refreshLayout = this.swipeRefresh;

        refreshLayout.setRefreshing(false);
    }

    @Override
    public void hideKeyboard() {
        this.refreshSubject.onNext(Boolean.TRUE);
    }

    /**
     * Called by onAttach and onDetach; passing null detaches the host.
     */
    public final void setHost(OrderDetailHost host) {
        this.host = host;
    }

    @Override
    public void showInfo(String phone) {
        presenter.showProgress(phone);
    }

    @Override
    public void showTitle(String variant) {
        this.presenter.showProgress(variant);
    }

    @Override
    public void showReportOrder(RequestReportOrder reportOrder) {

        this.adapter.setItem(ReportOrderItem.class, new ReportOrderItem(reportOrder));


    }




    @Override
    public void showConfirmDialog(String nameDish, String path, boolean editable) {

        this.startActivity(OrderPhotoActivity.newIntent(this.getActivity(), path, nameDish, editable));
        Activity activity = this.getActivity();
        if(activity != null) {
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }

    }

    @Override
    public void callPhone(String phone) {
        PhoneHelper.call(this.getActivity(), phone);
    }

    @Override
    public void onContactClicked(final String phone, String name, String description, final String code) {
        this.startForResult(this, CallConfirmFragment.Companion.newInstance(description == null ? "" : description, name == null ? "" : name), 1900, new Function2<Integer, Intent, Unit>() {
            @Override
            public Unit invoke(Integer resultCode, Intent data) {
                OrderDetailFragment.this.runIfResultOk(resultCode, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        presenter.callCustomer(phone, code);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }


    @Override
    public void showOrderCompleted(OrderModel order) {

        if( this.resumed ) {
            this.startForResult(this, PriceConfirmDialog.Companion.newInstance(order), 1901, new Function2<Integer, Intent, Unit>() {
                @Override
                public Unit invoke(Integer resultCode, final Intent data) {
                    OrderDetailFragment.this.runIfResultOk(resultCode, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            double amount = data != null ? data.getDoubleExtra("PRICE_CONFIRM_BUY", 0.0D) : 0.0D;
                            String photoUri = data != null? data.getStringExtra("PHOTO_CONFIRM_BUY"):null;
                            presenter.showAmount(amount, photoUri);
                            return Unit.INSTANCE;
                        }
                    });
                    return Unit.INSTANCE;
                }
            });
        }


    }










    @Override
    public void showSuccess(String successMessage) {
        showToast(successMessage);

    }

    @Override
    public void updateOrder(OrderModel order) {
       presenter.showOrder(order);
    }

    @Override
    public void showOrder(OrderModel mOrder) {

       presenter.showOrderInfo(mOrder);

    }

    @Override
    public void showData(DialogFragment dialog) {

        if( this.resumed ) {
            dialog.show(this.getChildFragmentManager(), dialog.toString());
        }
    }

    @Override
    public void showOrderStatus(OrderModel order, boolean isDetail) {

        OrderStatus status = order.getStatus();
        if(status != null) {
            OrderStatusItem item;
            switch (status) {
                case DONE:
                case RETURN:
                    item = new CompletedOrderStatusItem(order, isDetail, this);
                    break;
                case CANCEL:
                    item = new CancelledOrderStatusItem(order, isDetail, this);
                    break;
                default:
                    return;
            }
            // Both row types are stored under the OrderStatusItem key, so a later status replaces
            // the earlier row under that key.
            this.adapter.setItem(OrderStatusItem.class, item);
        }
    }

    @Override
    public void showOrderMessage(final OrderModel orders, String serviceName) {

        ReasonDialogFragment reasonFragment = new ReasonDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SHIP_SERVICE_ID", serviceName);
        bundle.putSerializable("ORDER_MODEL", orders);
        reasonFragment.setArguments(bundle);
        reasonFragment.setListener((ReasonDialogFragment.ReasonListener)(new ReasonDialogFragment.ReasonListener() {
            @Override
            public void onProceed() {
                NegativeReasonDialog negativeDialog = NegativeReasonDialog.newInstance();
                negativeDialog.setTitleText(AppResources2.getString2(R.string.dialog_cancelOrder_title));
                negativeDialog.setHintText(AppResources2.getString2(R.string.dialog_cancelOrder_reasonHint));
                negativeDialog.setNegativeText(AppResources2.getString2(R.string.general_action_back));
                negativeDialog.setPositiveText(AppResources2.getString2(R.string.dialog_cancelOrder_positive));
                negativeDialog.setCallback((NegativeReasonDialog.ReasonCallback)(new NegativeReasonDialog.ReasonCallback() {
                    @Override
                    public final void onReasonSubmitted(String reason) {


                        ShipperOrderView orderPresenter = OrderDetailFragment.this.presenter;
                        String code = orders.getCode();
                        orderPresenter.showWarning(code, reason);
                    }
                }));
                negativeDialog.show(OrderDetailFragment.this.getFragmentManager(), negativeDialog.getTag());
            }

            @Override
            public void onCancelReason(String reason) {

                ShipperOrderView orderPresenter = OrderDetailFragment.this.presenter;
                String code = orders.getCode();
                orderPresenter.showDetail(code, reason);

            }

            @Override
            public void onReportReason(final String reason) {

                if( OrderDetailFragment.this.resumed ) {
                    ReasonPhotoFragment supportFragment = ReasonPhotoFragment.Companion.newInstance();
                    OrderDetailFragment.this.startForResult((Fragment)OrderDetailFragment.this, supportFragment, 1904, new Function2<Integer, Intent, Unit>() {
                        @Override
                        public Unit invoke(Integer resultCode, final Intent data) {
                            OrderDetailFragment.this.runIfResultOk(resultCode, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    String path = "";
                                    if(data != null) {
                                        path = data.getStringExtra("PHOTO_URI");
                                    }

                                    if(path == null) {
                                        path = "";
                                    }

                                    ShipperOrderView orderPresenter = OrderDetailFragment.this.presenter;
                                    String code = orders.getCode();
                                    orderPresenter.showConfirm(code, reason, path);
                                    return Unit.INSTANCE;


                                }
                            });
                            return Unit.INSTANCE;
                        }
                    });
                }

            }
        }));
        // Shown with this fragment's own tag.
        reasonFragment.show(this.getFragmentManager(), this.getTag());

    }





    /**
     * Builds a fraud report form for the order and adds it to the activity's fragment_container on
     * the back stack, so Back returns here. It throws NullPointerException when the fragment is
     * detached. The listener overrides nothing.
     */
    public final void showFraudReportDialog(final OrderModel orders) {

        QuickReportFragment reportFragment = QuickReportFragment.Companion.newInstance(orders.getCode(), ShipperOrderReportType.SHIPPER_REPORT_FRAUD_ORDER);
        String text = AppResources2.getString2(R.string.general_action_suspicious_ordersReport);

        reportFragment.setTitle(text);
        text = AppResources2.getString2(R.string.dialog_reportOrder_title);

        reportFragment.setReasonHint(text);
        text = AppResources2.getString2(R.string.general_action_back);

        reportFragment.setNegativeText(text);
        text = AppResources2.getString2(R.string.general_action_reportOrder);

        reportFragment.setPositiveText(text);
        reportFragment.setListener((QuickReportFragment.ReportListener)(new QuickReportFragment.ReportListener() {
        }));
        FragmentActivity activity = this.getActivity();
        if(activity == null) {
            throw new NullPointerException();
        }

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Added under tag "OrderDetailFragment" with back stack entry name "QuickSupportFragment".
        transaction.add(R.id.fragment_container, (Fragment)reportFragment, "OrderDetailFragment");
        transaction.addToBackStack("QuickSupportFragment");
        transaction.commit();

    }

    @Override
    public void showOrderCancelled(OrderModel orders) {
        this.startActivity(OrderEditorActivity.Companion.createIntent(this.getActivity(), orders));
        Activity activity = this.getActivity();
        if(activity != null) {
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }

    }



    @Override
    public void showOrderItems(OrderModel order) {

        this.presenter.showOrderAddress(order);

    }

    @Override
    public void onOrderTextChanged(String text, OrderModel order) {
        this.presenter.updateOrderText(text, order);
    }


    @Override
    public void showOrderDetail(OrderModel order) {

       showOrderStatus(order,false);
    }

    @Override
    public void showProgress(int value, int total) {
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            LocationTrackingService.Companion.startTracking(activity, value, total);
        }

    }


    @Override
    public void showOrderDetails(final OrderModel order) {

        PhotoDialog photoDialog = new PhotoDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ORDER_MODEL", order);
        photoDialog.setArguments(bundle);
        photoDialog.setCallback((PhotoDialog.PhotoCallback)(new PhotoDialog.PhotoCallback() {
            @Override
            public final void onPhotoSelected(String imageName) {




                ShipperOrderView orderPresenter = OrderDetailFragment.this.presenter;
                String code = order.getCode();
                orderPresenter.showNotice(code, imageName);
            }
        }));
        if(this.resumed) {
            photoDialog.show(this.getFragmentManager(), photoDialog.getTag());
        }

    }

    @Override
    public void onLineNoteUpdated(String name, String image) {

        String dishName = name != null? name:"";
        String imageUrl = image != null? image:"";
        showConfirmDialog(dishName, imageUrl, true);
    }

    @Override
    public void onLineChanged(LineModel line, boolean visible) {

        String dishName = line.getName();
        dishName = dishName != null? dishName:"";
        String imgUrl = line.getImage();
        imgUrl = imgUrl != null? imgUrl:"";
        this.showConfirmDialog(dishName, imgUrl, visible);
    }

    @Override
    public void showSaveOrderDialog(final OrderModel order) {

        OptionalReportDialog optionalReportDialog = new OptionalReportDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ORDER_MODEL", order);
        optionalReportDialog.setArguments(bundle);
        optionalReportDialog.setListener(new OptionalReportDialog.OptionalReportListener() {
            @Override
            public void onAnotherReasonRequested() {
                OrderDetailFragment.this.showReportDialog(order);
            }

            @Override
            public void onSaveOrderSelected() {
                NegativeReasonDialog negativeReason = NegativeReasonDialog.newInstance();
                String text = AppResources2.getString2(R.string.general_action_support_saveOrder);

                negativeReason.setTitleText(text);
                text = AppResources2.getString2(R.string.general_action_support_reasonHint);

                negativeReason.setHintText(text);
                text = AppResources2.getString2(R.string.general_action_back);

                negativeReason.setNegativeText(text);
                text = AppResources2.getString2(R.string.general_action_supportOrder);

                negativeReason.setPositiveText(text);
                negativeReason.setCallback((NegativeReasonDialog.ReasonCallback)(new NegativeReasonDialog.ReasonCallback() {
                    @Override
                    public final void onReasonSubmitted(String reason) {
                        String header = AppResources2.getString2(R.string.general_action_support_saveOrder);
                        // The note is the dialog title and the reason joined by "|", so a title
                        // "T" and reason "late" give "T|late".
                        String note = header + "|" + reason;
                        presenter.showReportType( note, ShipperOrderReportType.SHIPPER_REQUEST_DONE);
                    }
                }));
                FragmentManager manager = OrderDetailFragment.this.getFragmentManager();
                negativeReason.show(manager, negativeReason.getTag());

            }
        });
        optionalReportDialog.show(this.getFragmentManager(), optionalReportDialog.getTag());


    }

    /**
     * Opens a support report form for the order and, on an OK result, asks the presenter to clear
     * the orders. A null order or order code opens nothing.
     */
    public final void showReportDialog(OrderModel orders) {

        QuickReportFragment.Companion factory = QuickReportFragment.Companion;
        if(orders != null) {
            String orderCode = orders.getCode();
            if(orderCode != null) {
                QuickReportFragment reportFragment = factory.newInstance(orderCode, ShipperOrderReportType.SHIPPER_REQUEST_SUPPORT);
                String text = AppResources2.getString2(R.string.dialog_reportOrder_title);
                reportFragment.setTitle(text);
                text = AppResources2.getString2(R.string.general_action_anotherReason);
                reportFragment.setReasonHint(text);
                text = AppResources2.getString2(R.string.general_action_back);
                reportFragment.setNegativeText(text);
                text = AppResources2.getString2(R.string.general_action_reportOrder);
                reportFragment.setPositiveText(text);
                reportFragment.setListener((QuickReportFragment.ReportListener)(new QuickReportFragment.ReportListener() {
                }));
                this.startForResult((Fragment)this, reportFragment, 1234, new Function2<Integer, Intent, Unit>() {
                    @Override
                    public Unit invoke(Integer resultCode, Intent data) {
                        OrderDetailFragment.this.runIfResultOk(resultCode, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                presenter.clearOrders();
                                return Unit.INSTANCE;
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });


            }
        }

    }

    @Override
    public void showCitizenCard(OrderCitizenCard orderCitizenCard) {
        this.startActivity(CitizenCardPhotoActivity.createIntent(this.getActivity(), orderCitizenCard));
    }


    @Override
    public void showShippingAddress(ShippingAddressModel address) {

        FragmentActivity activity = this.getActivity();
        if(activity == null) {
            throw new NullPointerException();
        }

        MapHelper.openMap((Activity)activity, address.getLatitude(), address.getLongitude());
    }

    @Override
    public void showEmptyState() {
        String message = AppResources2.getString2(R.string.message_requestReport_error);
        this.showToast(message);
    }

    @Override
    public void showRetry() {
        String message = AppResources2.getString2(R.string.message_requestReport_success);
        this.showToast(message);
    }


    @Override
    public void showBonusPointDialog() {
        getFragmentManager();
        AlertDialogFragment dialog ;
        dialog = AlertDialogFragment.newInstance();
        dialog.setMessage(AppResources2.getString2(R.string.dialog_helper_bonus_point));
        dialog.setCancelAction(AppResources2.getString2(R.string.general_action_ok), (ActionCallback) EmptyDialogCallback.INSTANCE);
        dialog.show(this.getFragmentManager(), "");
    }

    @Override
    public void confirmCallCustomer(final String phone, final String code) {
        final AlertDialogFragment dialog = AlertDialogFragment.newInstance();
        dialog.setStyledMessage(AppResources2.getString2(R.string.confirm_to_call_customer_description), TextStyles.DEFAULT);
        dialog.setCancelAction(AppResources2.getString2(R.string.confirm_to_call_customer_btn_back), new ActionCallback() {
            @Override
            public final void onAction() {
                dialog.dismiss();
            }
        });
        dialog.setConfirmAction(AppResources2.getString2(R.string.confirm_to_call_customer_btn_call), new ActionCallback() {
            @Override
            public final void onAction() {
                presenter.callCustomer(phone, code);
            }
        });
        FragmentManager manager = this.getFragmentManager();
        if(manager != null) {
            dialog.show(manager, this.getTag());
        }
    }

    @Override
    public void showNote(String errorMessage) {
        this.showToast(errorMessage);
    }


    @Override
    public void cancelOrderAction(OrderModel order) {
        presenter.showOrderPrice(order);

    }


    @Override
    public void showOrderReceived(OrderModel orders) {

        this.adapter.setItems(OrderItem.class, (List) this.buildOrderItems(orders));
    }

    @Override
    public void showOrderDelivered(OrderModel order) {
        // Replaces the order item at position 0 with the changed order.
        this.adapter.replaceItem(OrderItem.class, 0, new OrderItem(order, this, this.refreshSubject, this, this, true));
    }


    @Override
    public void showWarning(String orderCode) {

        ShipperOrderView orderPresenter = this.presenter;

        orderPresenter.showHint(orderCode);

    }

    @Override
    public void requestOrderUpdate(String orderCode) {
        this.presenter.requestOrderUpdate(orderCode);
    }

    @Override
    public void refreshOrderStatus(String orderCode) {
        this.presenter.refreshOrderStatus(orderCode);
    }

    @Override
    public void showEatery(EateryViewModel eateryModel) {

                this.startActivity(NavigationActivity.newIntent(this.getActivity(), eateryModel));

    }

    @Override
    public void showError(String orderCode) {
        this.presenter.showToast(orderCode);
    }

    @Override
    public void showOrderItemsFrom(OrderModel order) {

        ShipperOrderView orderPresenter = this.presenter;

        orderPresenter.showEmpty(order);
    }

    @Override
    public void requestPhoneNumber() {
        this.startForResult(this, PhonePickerDialog.Companion.newInstance(), 1902, new Function2<Integer, Intent, Unit>() {
            @Override
            public Unit invoke(Integer resultCode, final Intent data) {
                OrderDetailFragment.this.runIfResultOk(resultCode, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        String phone = data != null ? data.getStringExtra("PHONE_NUMBER") : null;
                        presenter.showShipperInfo(phone);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void requestOrderPhoto() {
        this.startForResult(this, PhotoCaptureFragment.Companion.newInstance(), 1903, new Function2<Integer, Intent, Unit>() {
            @Override
            public Unit invoke(Integer resultCode, final Intent data) {
                OrderDetailFragment.this.runIfResultOk(resultCode, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        String photoUri = data != null ? data.getStringExtra("PHOTO_URI") : null;
                        presenter.submitPhoto(photoUri);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }


    @Override
    public void showSuccessMessage() {

        EventSubjectHolder.getEventSubject().onNext(new Event("NAVIGATE_TO_ORDER"));
        Activity activity = this.getActivity();
        if(activity != null) {
            activity.finish();
        }

    }



    @Override
    public void onNotification() {

        this.startActivity(new Intent(this.getActivity(), NotificationActivity.class));
        Activity activity = this.getActivity();
        if(activity != null) {
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }

    }



    @Override
    public void showPhoneChooser(final String[] phoneNumbers, final Function0<Unit> onCalled) {
        Context context = this.getContext();
        if(context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(AppResources2.getString2(R.string.dialog_phoneCall_title));
            builder.setItems(phoneNumbers, (DialogInterface.OnClickListener)(new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    OrderDetailFragment fragment = OrderDetailFragment.this;
                    CharSequence phone = phoneNumbers[which];
                    // Strips leading and trailing control and space characters before dialing
                    int end = phone.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    while(start <= end) {
                        // The start end is scanned until its first non-blank, then the back end;
                        // for " 12 " start moves to 1, end moves from 3 to 2, and "12" is dialed.
                        // An all-blank entry ends with start past end and dials "".
                        boolean isBlank = phone.charAt(!startFound ? start : end) <= ' ';
                        if(!startFound) {
                            if(!isBlank) {
                                startFound = true;
                                continue;
                            }
                            start++;
                            continue;
                        }
                        if(!isBlank) {
                            break;
                        }
                        end--;
                    }

                    String trimmed = phone.subSequence(start, end + 1).toString();
                    fragment.callPhone(trimmed);
                    // onCalled runs only after the dial request has been made.
                    onCalled.invoke();
                }
            }));
            builder.create().show();

        }
    }

    @Override
    public void onOrderChanged(final OrderModel order) {

        OrderReportDialog reportDialog = new OrderReportDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ORDER_MODEL", order);
        reportDialog.setArguments(bundle);
        reportDialog.setListener((OptionalReportListener) (new OptionalReportListener() {
            @Override
            public void onReportSelected() {

                OrderDetailFragment.this.showReportDialog(order);

            }

            @Override
            public void onIncorrectDistanceSelected() {
                // Files a SHIPPER_REQUEST_UPDATE_DISTANCE report whose note is the fixed incorrect
                // distance text.
                OrderDetailFragment.this.presenter.showReportType(AppResources2.getString2(R.string.general_action_IncorectDistance),ShipperOrderReportType.SHIPPER_REQUEST_UPDATE_DISTANCE);
            }

            @Override
            public void onCooperateSelected() {
               // Files a MERCHANT_REQUEST_COOPERATE report with the fixed contact report note.
               OrderDetailFragment.this.presenter.showReportType(AppResources2.getString2(R.string.general_action_contactReport_note),ShipperOrderReportType.MERCHANT_REQUEST_COOPERATE);

            }

            @Override
            public void onReturnSelected() {
                Fragment fragment = OrderDetailFragment.this;
                RequestReturnActivity.RequestReturnIntentFactory intentFactory = RequestReturnActivity.factory;
                FragmentActivity activity = fragment.getActivity();
                if(activity == null) {
                    throw new NullPointerException();
                }

                OrderModel model = order;
                if(model == null) {
                    throw new NullPointerException();
                }
                fragment.startActivityForResult(intentFactory.createIntent(activity, model), 279);
            }

            @Override
            public void onFraudSelected() {

                OrderModel model = order;
                if(model != null) {
                    OrderDetailFragment.this.showFraudReportDialog(model);
                }

            }
        }));
        reportDialog.show(this.getFragmentManager(), reportDialog.getTag());
    }

    /**
     * The order needs the merchant's phone number before it can be completed.
     */
    @Override
    public void showNetworkError() {
        this.requestPhoneNumber();
    }

    @Override
    public void showDriverInfo(String phone, String receiverName, String ownerName, String code) {
        this.onContactClicked(phone, receiverName, ownerName, code);
    }

    @Override
    public void requestPermissions(String[] phoneNumbers, Function0<Unit> onCalled) {
        this.showPhoneChooser(phoneNumbers, onCalled);
    }

    @Override
    public void closeView() {
        Activity activity = this.getActivity();
        if(activity != null) {
            activity.finish();
        }
    }

    @Override
    public void showMessage(String title, String description) {
        this.showToast(description);
    }

    @Override
    public void showToastMessage(String message) {
        this.showToast(message);
    }

    /**
     * The customer's phone was tapped on the order: the call goes through the presenter's checks.
     */
    @Override
    public void showOrderStatus(String phone, OrderModel order) {
        // Reuses onOrderTextChanged, so the phone goes to presenter.updateOrderText as the text.
        this.onOrderTextChanged(phone, order);
    }

    /**
     * A phone of the order other than the customer's: it is dialed without marking the call.
     */
    @Override
    public void showMessage(String phone) {
        // Passes the phone to presenter.showTitle.
        this.presenter.showTitle(phone);
    }

    /**
     * Confirming the order bought, from its row: the same flow as showOrderItems.
     */
    @Override
    public void onOrderSelected(OrderModel order) {
        // Reuses showOrderItems, so the order goes to presenter.showOrderAddress.
        this.showOrderItems(order);
    }

    /**
     * Paints the action bar background and the window status bar the same colour, red when true
     * and gray otherwise; when detached a null window is passed to WindowHelper.
     */
    public final void updateStatusBarColor(boolean isRed) {
        int color;
        if(isRed) {
            color = AppResources2.getColor3(R.color.red_eo);
        } else {
            color = AppResources2.getColor3(R.color.gray_9b);
        }

        ActionbarDriver bar = this.actionBar;
        if(bar != null && bar != null) {
            bar.setContentBackgroundColor(color);
        }

        Activity activity = this.getActivity();
        WindowHelper.setStatusBarColor(activity != null ? activity.getWindow() : null, color);
    }

    /**
     * Asks for location permission through PermissionRequester with the current activity.
     */
    public void requestGpsPermission() {
        PermissionRequester.requestLocation(this.getActivity(), 292);
    }

    @Override
    public void dismissLoading() {
        String message = this.getString(R.string.error_message_gps);
        this.showNote(message);
        this.requestGpsPermission();



    }

    /**
     * Static factory holder; the marker constructor below only calls the empty one.
     */
    public static final class Companion {


        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Writes the code under "ORDER_CODE", the key onCreate reads, so a fragment built another
         * way starts with a null code.
         */
        public final OrderDetailFragment newInstance(String orderCode) {
            OrderDetailFragment fragment = new OrderDetailFragment();
            Bundle bundle = new Bundle();
            UiExtensionsKt.put(bundle, "ORDER_CODE", orderCode);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Shared no-op action, used as the bonus point dialog's OK action.
     */
    public static final class EmptyDialogCallback implements ActionCallback {

        public static final EmptyDialogCallback INSTANCE = new EmptyDialogCallback();

        @Override
        public final void onAction() {
        }
    }
}
