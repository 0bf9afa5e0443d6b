/*
 * Loads pages of orders from OrderService2 and pushes them to an OrderListView, which may be null.
 * refresh loads the first page and loadNextPage appends later pages; both go through loadOrders,
 * which stores the pagination and keeps orders in step with the view. App-wide events also drive
 * it: a Firebase notification event triggers fetchUnseenCount, each order update triggers refresh,
 * and bus events show or hide the rating item. onCreate sets up the first two subscriptions;
 * observeUnseenCount and observeRatingEvents must be called separately.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.defination.LoadingMode;
import lozi.loship_driver.model.events.Event;
import lozi.loship_driver.model.events.EventUpdateOrder;
import lozi.loship_driver.model.notification.CountUnseen;
import lozi.loship_driver.model.report.FraudOrder;
import lozi.loship_driver.model.response.BaseResponse;

public final class OrderListPresenter extends BasePresenter<OrderListView> implements OrderListContract {

    /**
     * Set by refresh. Cleared when loadOrders gets any response, or when it fails. While
     * it is true, refresh starts no second request.
     */
    public boolean loadingMore;
    /**
     * Built once per presenter and used by every loadOrders call; loadFraudOrders and
     * fetchUnseenCount create their own services.
     */
    public final OrderService2 orderService = ApiClient.createService(OrderService2.class);

    /**
     * LOAD swaps this list for the response's list, and LOAD_MORE appends to it.
     */
    public List<OrderModel> orders = new ArrayList<>();
    public final Lazy orderUseCaseLazy = LazyKt.lazy(OrderUseCaseFactory.INSTANCE);

    public final OrderUseCase getOrderUseCase() {
        Lazy lazy = this.orderUseCaseLazy;
        KProperty property = propertyDelegates[0];
        // The use case is built on the first call by OrderUseCaseFactory, and kotlin's lazy
        // returns that same instance afterwards.
        return (OrderUseCase) lazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // There is no observeOn here, so fetchUnseenCount starts on whichever thread emits the
        // event; its own result is still observed on the main thread.
        addDisposable(EventBus.getEventSubject().subscribe(new Consumer<Event>() {
            @Override
            public final void accept(Event event) {
                String key = event.getKey();
                // The hashCode test only screens keys; equals decides the match, so another key
                // with the same hash is still rejected.
                if (key != null && key.hashCode() == -543428520 && key.equals("HAS_NOTI_FROM_FIREBASE")) {
                    OrderListPresenter.this.fetchUnseenCount();
                }
            }
        }));
        // Every order update asks for a reload. refresh drops it while an earlier LOAD is still
        // pending, so a burst of updates sends one request at a time.
        addDisposable(getOrderUseCase().getOrderUpdateSubject().observeOn(RxSchedulers.mainThread()).subscribe(new Consumer<EventUpdateOrder>() {
            @Override
            public final void accept(EventUpdateOrder eventUpdateOrder) {
                OrderListPresenter.this.refresh();

            }
        }, OrderUpdateErrorLogger.INSTANCE));
    }

    @Override
    public void loadNextPage(String nextUrl) {
        super.loadNextPage(nextUrl);
        // The next page URL is passed through unchanged, and loadingMore is not set, so a page
        // load does not block a later refresh.
        loadOrders(nextUrl, LoadingMode.LOAD_MORE);
    }

    @Override
    public void onRetry() {
        OrderListView orderListView = this.view;
        if (orderListView != null) {
            orderListView.onRetry();
        }
    }

    @Override
    public void hideRatingAppItem() {
        // Posts HIDE_RATING_APP_ITEM on the shared bus. The view hides the item only through the
        // subscriber that observeRatingEvents registers.
        EventBus.getEventSubject().onNext(new Event("HIDE_RATING_APP_ITEM"));
    }

    @Override
    public void observeUnseenCount() {
        // Each count pushed on UnseenCountBus reaches showUnseenCount on the main thread, the same
        // view method that fetchUnseenCount feeds.
        addDisposable(UnseenCountBus.getSubject().observeOn(RxSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public final void accept(Integer integer) {
                OrderListView orderListView = OrderListPresenter.this.view;
                if (orderListView != null) {
                    orderListView.showUnseenCount(integer);
                }

            }
        }, RatingCountErrorLogger.INSTANCE));
    }

    /**
     * LOAD replaces the stored list and the view's list; LOAD_MORE appends to both. A response
     * that is null or has no data changes no list but still ends the loading state.
     */
    public final void loadOrders(String url, LoadingMode loadingMode) {
        addDisposable(orderService.getOrderList(url).observeOn(RxSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<List<OrderModel>>>() {
            @Override
            public final void accept(BaseResponse<List<OrderModel>> response) {
                if (response != null && response.getData() != null) {
                    // Pagination changes only when the response carries data; a response without
                    // data keeps the previous pagination.
                    OrderListPresenter.this.pagination = response.getPagination();
                    LoadingMode mode = loadingMode;
                    switch (mode) {
                        case LOAD: {
                            OrderListView orderListView = OrderListPresenter.this.view;
                            if (orderListView != null) {
                                orderListView.showOrders(response.getData());
                            }
                            Object data = response.getData();
                            // The stored list becomes the response's own list, the same object
                            // passed to showOrders, so a later LOAD_MORE appends into it.
                            OrderListPresenter.this.orders = (List) data;
                            break;
                        }
                        case LOAD_MORE: {
                            List list = OrderListPresenter.this.orders;
                            Object data = response.getData();
                            // Example: with 20 stored orders and a page of 10, orders grows to 30,
                            // while appendOrders is given only the 10 new ones.
                            list.addAll((Collection) data);
                            OrderListView orderListView = OrderListPresenter.this.view;
                            if (orderListView != null) {
                                orderListView.appendOrders(response.getData());
                            }
                            // finishLoadMore runs only for LOAD_MORE, here and in the error
                            // handler.
                            OrderListPresenter.this.finishLoadMore();
                            break;
                        }
                        default:
                            break;
                    }
                }
                // Reset after any response, with or without data, so a refresh can start again.
                OrderListPresenter.this.loadingMore = false;
                OrderListView orderListView = OrderListPresenter.this.view;
                if (orderListView != null) {
                    orderListView.hideLoading();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                // A failure ends the loading state just as a response does, so refresh is not left
                // blocked. Nothing is stored, and pagination keeps its old value.
                OrderListPresenter.this.loadingMore = false;
                OrderListView orderListView = OrderListPresenter.this.view;
                if (orderListView != null) {
                    orderListView.hideLoading();
                }
                if (loadingMode == LoadingMode.LOAD_MORE) {
                    OrderListPresenter.this.finishLoadMore();
                }
            }
        }));
    }

    @Override
    public void loadFraudOrders() {
        // Unlike the other requests, this one is subscribed on the io scheduler and added to
        // compositeDisposable directly.
        OrderService2 service = ApiClient.createService(OrderService2.class);
        Disposable disposable = service.getFraudSummaries().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<FraudOrder>>() {
            @Override
            public final void accept(BaseResponse<FraudOrder> fraudOrderBaseResponse) {
                if (fraudOrderBaseResponse != null && fraudOrderBaseResponse.getData() != null) {
                    Object data = fraudOrderBaseResponse.getData();
                    int notReportedOrder = ((FraudOrder) data).getNotReportedOrder();
                    // The second argument is true only for a nonzero count. Example: 0 gives
                    // showFraudOrders(0, false) and 3 gives showFraudOrders(3, true).
                    if (notReportedOrder == 0) {
                        OrderListView orderListView = OrderListPresenter.this.view;
                        if (orderListView != null) {
                            orderListView.showFraudOrders(notReportedOrder, false);
                            return;
                        }
                    } else {
                        OrderListView orderListView = OrderListPresenter.this.view;
                        if (orderListView != null) {
                            orderListView.showFraudOrders(notReportedOrder, true);
                            return;
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                // On failure the view gets a count of 0 with the flag off, the same as a zero
                // result.
                throwable.printStackTrace();
                OrderListView orderListView = OrderListPresenter.this.view;
                if (orderListView != null) {
                    orderListView.showFraudOrders(0, false);
                }
            }
        });
        this.compositeDisposable.add(disposable);
    }

    public final void fetchUnseenCount() {
        NotificationService service = ApiClient.createService(NotificationService.class);
        addDisposable(service.getCountUnseen().observeOn(RxSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<CountUnseen>>() {
            @Override
            public final void accept(BaseResponse<CountUnseen> response) {
                // A response without data leaves the shown count unchanged.
                if (response.getData() == null) {
                    return;
                }
                OrderListView orderListView = OrderListPresenter.this.view;
                if (orderListView != null) {
                    Object data = response.getData();
                    orderListView.showUnseenCount(((CountUnseen) data).getUnseen());
                }
            }
        }, UnseenCountErrorLogger.INSTANCE));
    }

    @Override
    public void observeRatingEvents() {
        // Only SHOW_RATING_APP_ITEM and HIDE_RATING_APP_ITEM are acted on, and null or other keys
        // are ignored. As in onCreate, hashCode screens and equals confirms.
        this.compositeDisposable.add(EventBus.getEventSubject().subscribe(new Consumer<Event>() {
            @Override
            public final void accept(Event event) {
                String key = event.getKey();
                if (key != null) {
                    int hashCode = key.hashCode();
                    if (hashCode != -1535854090) {
                        if (hashCode == -386604623 && key.equals("SHOW_RATING_APP_ITEM")) {
                            OrderListView orderListView = OrderListPresenter.this.view;
                            if (orderListView != null) {
                                orderListView.showRatingAppItem();
                            }
                        }
                    } else if (key.equals("HIDE_RATING_APP_ITEM")) {
                        OrderListView orderListView = OrderListPresenter.this.view;
                        if (orderListView != null) {
                            orderListView.hideRatingAppItem();
                        }
                    }
                }
            }
        }));
    }

    @Override
    public void refresh() {
        // The flag is checked and set before the request starts. A second refresh made before the
        // response arrives is dropped, not queued.
        if (!this.loadingMore) {
            this.loadingMore = true;
            // This always loads the first page: the base orders URL with the
            // isContainReadyToPickup=true query.
            loadOrders(AppConfig.ORDERS_URL + "?&isContainReadyToPickup=true", LoadingMode.LOAD);
        }
    }

    public OrderListPresenter(OrderListView view) {
        super(view);
    }

    /**
     * Kotlin property metadata for the orderUseCase delegate; getOrderUseCase reads its first
     * element.
     */
    public static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OrderListPresenter.class), "orderUseCase",
            "getOrderUseCase()Llozi/loship_driver/usecase/OrderUseCase;"))};
}
