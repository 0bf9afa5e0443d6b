/*
 * Holds the app's order, shipper and notification calls behind one shared object. Each service is
 * made lazily by its factory on first use, and most calls pass the Retrofit response through a
 * mapper so the return type fits. A PublishSubject carries order-update events from
 * postOrderUpdate to whoever subscribes to getOrderUpdating. Companion.getInstance builds the
 * shared object on its first call and hands back the same one afterwards, so every caller shares
 * the services and the event stream. No request is sent until a returned Observable is subscribed.
 */
package unnamed;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.change_orderline.AddOrderLineRequest;
import lozi.loship_driver.model.change_orderline.ChangeOrderLineRequest;
import lozi.loship_driver.model.change_orderline.ChangeQuantityOrderLineRequest;
import lozi.loship_driver.model.events.EventUpdateOrder;
import lozi.loship_driver.model.notification.CountUnseen;
import lozi.loship_driver.model.report.ShipperOrderReport;
import lozi.loship_driver.model.request.order_update_status.RequestUpdateOrderStatus;
import lozi.loship_driver.model.response.BaseResponse;

public final class OrderUseCase {

    /**
     * Property references for the three lazy services, in the order shipperService, orderService,
     * notiService; each getter reads the entry at its own index (0, 1, 2), so this order must
     * match the getters.
     */
    public static final KProperty[] $$delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OrderUseCase.class), "shipperService",
                    "getShipperService()Llozi/loship_driver/api/service/ShipperService;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OrderUseCase.class), "orderService",
                    "getOrderService()Llozi/loship_driver/api/service/OrderService;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OrderUseCase.class), "notiService",
                    "getNotiService()Llozi/loship_driver/api/service/NotificationService;"))};

    public static final Companion Companion = new Companion(null);

    /**
     * LazyKt.lazy defaults to synchronized mode, so the factory runs at most once even if the
     * first calls come from several threads.
     */
    public final Lazy shipperService$delegate = LazyKt.lazy(ShipperServiceFactory.INSTANCE);

    public final ShipperService getShipperService() {
        Lazy lazy = this.shipperService$delegate;
        KProperty property = $$delegatedProperties[0];
        // getValue runs ShipperServiceFactory on the first call and returns the stored service on
        // every call after.
        return (ShipperService) lazy.getValue();
    }

    public final Lazy orderService$delegate = LazyKt.lazy(OrderServiceFactory.INSTANCE);

    public final OrderService getOrderService() {
        Lazy lazy = this.orderService$delegate;
        KProperty property = $$delegatedProperties[1];
        return (OrderService) lazy.getValue();
    }

    public final Lazy notiService$delegate = LazyKt.lazy(NotificationServiceFactory.INSTANCE);

    public final NotificationService getNotiService() {
        Lazy lazy = this.notiService$delegate;
        KProperty property = $$delegatedProperties[2];
        return (NotificationService) lazy.getValue();
    }

    /**
     * A hot subject with no replay: a subscriber sees only events posted after it subscribed.
     */
    public final PublishSubject<EventUpdateOrder> orderUpdating;

    /**
     * The subject is made per instance, so all callers share one event stream only while they go
     * through getInstance.
     */
    public OrderUseCase() {
        this.orderUpdating = PublishSubject.create();
    }

    /**
     * The marker is ignored; Companion.getInstance builds the instance through this constructor,
     * passing null.
     */
    public OrderUseCase(DefaultConstructorMarker marker) {
        this();
    }

    public final Observable<BaseResponse<OrderModel>> updateOrderStatus(String orderCode, RequestUpdateOrderStatus params) {
        // checkParameterIsNotNull throws at once on a null argument, before any request is built.
        Intrinsics.checkParameterIsNotNull(orderCode, "orderCode");
        Intrinsics.checkParameterIsNotNull(params, "params");
        OrderService orderService = getOrderService();
        // Any subclass of RequestUpdateOrderStatus may be passed here; its own fields still reach
        // the request body.
        Observable map = orderService.updateOrderStatus(orderCode, params).map(UpdateOrderStatusMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "orderService.updateOrder…     it\n                }");
        return map;
    }

    /**
     * i is the order id put into orders/{orderId}/lines; AddOrderLineMapper turns the response
     * into the OrderModel this method returns.
     */
    public final Observable<OrderModel> addOrderLine(int i, AddOrderLineRequest newOrderLine) {
        Intrinsics.checkParameterIsNotNull(newOrderLine, "newOrderLine");
        OrderService orderService = getOrderService();
        Observable map = orderService.addOrderLine(i, newOrderLine).map(AddOrderLineMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "orderService.addOrderLin…ata\n                    }");
        return map;
    }

    /**
     * i is the order id and i2 the line id, in that order, as the endpoint's path takes them.
     */
    public final Observable<OrderModel> updateQuantityOrderLine(int i, int i2, ChangeQuantityOrderLineRequest changeQuantityOrderLineRequest) {
        Intrinsics.checkParameterIsNotNull(changeQuantityOrderLineRequest, "changeQuantityOrderLineRequest");
        OrderService orderService = getOrderService();
        Observable map = orderService.updateQuantityOrderLine(i, i2, changeQuantityOrderLineRequest).map(UpdateQuantityMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "orderService.updateQuant…ata\n                    }");
        return map;
    }

    public final Observable<OrderModel> changeOrderLine(int i, int i2, ChangeOrderLineRequest newOrderLine) {
        Intrinsics.checkParameterIsNotNull(newOrderLine, "newOrderLine");
        OrderService orderService = getOrderService();
        Observable map = orderService.changeOrderLine(i, i2, newOrderLine).map(ChangeOrderLineMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "orderService.changeOrder…         .map { it.data }");
        return map;
    }

    /**
     * The response goes back unmapped, so unlike the line edits above, callers get the whole
     * BaseResponse.
     */
    public final Observable<BaseResponse<OrderModel>> removeOrderLines(int i, int i2) {
        OrderService orderService = getOrderService();
        Observable<BaseResponse<OrderModel>> removeOrderLines = orderService.removeOrderLines(i, i2);
        Intrinsics.checkExpressionValueIsNotNull(removeOrderLines, "orderService.removeOrderLines(idOrder, idLine)");
        return removeOrderLines;
    }

    public final Observable<BaseResponse<OrderModel>> resetOrderLines(int i) {
        OrderService orderService = getOrderService();
        Observable<BaseResponse<OrderModel>> resetOrderLines = orderService.resetOrderLines(i);
        Intrinsics.checkExpressionValueIsNotNull(resetOrderLines, "orderService.resetOrderLines(id)");
        return resetOrderLines;
    }

    /**
     * Built like updateOrderStatus, but sent to the order's standby endpoint and mapped by
     * UpdateStandByStatusMapper.
     */
    public final Observable<BaseResponse<OrderModel>> updateStandByStatus(String orderCode, RequestUpdateOrderStatus params) {
        Intrinsics.checkParameterIsNotNull(orderCode, "orderCode");
        Intrinsics.checkParameterIsNotNull(params, "params");
        OrderService orderService = getOrderService();
        Observable map = orderService.updateStandByStatus(orderCode, params).map(UpdateStandByStatusMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "orderService.updateStand…     it\n                }");
        return map;
    }

    public final Observable<BaseResponse<List<OrderModel>>> getStandByOrders() {
        // The same call as getShipperOrdersStandBy, but passed through ReceivedTimeStamper;
        // callers wanting the raw response use the other method.
        Observable map = getShipperService().getOrdersStandByTime().map(ReceivedTimeStamper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "shipperService.ordersSta…esponse\n                }");
        return map;
    }

    public final Observable<OrderModel> getOrderDetail(String code) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        OrderService orderService = getOrderService();
        Observable map = orderService.getDetail(code).map(OrderDetailMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "orderService.getDetail(c…it.data\n                }");
        return map;
    }

    /**
     * The subject is handed out as a plain Observable; events are meant to be posted through
     * postOrderUpdate.
     */
    public final Observable<EventUpdateOrder> getOrderUpdating() {
        PublishSubject<EventUpdateOrder> orderUpdating = this.orderUpdating;
        Intrinsics.checkExpressionValueIsNotNull(orderUpdating, "orderUpdating");
        return orderUpdating;
    }

    public final void postOrderUpdate(EventUpdateOrder eventUpdateOrder) {
        // A null event is dropped, since RxJava 2 subjects do not accept null in onNext.
        if (eventUpdateOrder != null) {
            this.orderUpdating.onNext(eventUpdateOrder);
        }
    }

    public final Observable<BaseResponse<List<OrderModel>>> getShipperOrdersStandBy() {
        ShipperService shipperService = getShipperService();
        Intrinsics.checkExpressionValueIsNotNull(shipperService, "shipperService");
        // Same request as getStandByOrders, returned as the server sent it.
        Observable<BaseResponse<List<OrderModel>>> ordersStandByTime = shipperService.getOrdersStandByTime();
        Intrinsics.checkExpressionValueIsNotNull(ordersStandByTime, "shipperService.ordersStandByTime");
        return ordersStandByTime;
    }

    public final Observable<BaseResponse<List<OrderModel>>> getOrders(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        OrderService orderService = getOrderService();
        Observable map = orderService.getOrders(url).map(OrdersListMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "orderService.getOrders(u…esponse\n                }");
        return map;
    }

    /**
     * Posts the report to orders/code:{code}/report and maps the response through
     * RequestShipMapper.
     */
    public final Observable<BaseResponse<OrderModel>> requestShip(String code, ShipperOrderReport params) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(params, "params");
        OrderService orderService = getOrderService();
        Observable map = orderService.requestShip(code, params).map(RequestShipMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "orderService.requestShip…     it\n                }");
        return map;
    }

    /**
     * code is not checked for null here, unlike the other order-code methods.
     */
    public final Observable<Object> updateShipper(String code) {
        OrderService orderService = getOrderService();
        Observable map = orderService.updateShipper(code).map(UpdateShipperMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "orderService.updateShipp…mer(code).map { it.data }");
        return map;
    }

    public final Observable<BaseResponse<CountUnseen>> getCountUnseen() {
        NotificationService notiService = getNotiService();
        Intrinsics.checkExpressionValueIsNotNull(notiService, "notiService");
        // The unseen notification count, returned unmapped.
        Observable<BaseResponse<CountUnseen>> countNotification = notiService.countNotification();
        Intrinsics.checkExpressionValueIsNotNull(countNotification, "notiService.countNotification");
        return countNotification;
    }

    /**
     * Same as updateQuantityOrderLine, under the name the order-line screens call.
     */
    public final Observable<OrderModel> changeQuantityOrderLine(int i, int i2, ChangeQuantityOrderLineRequest changeQuantityOrderLineRequest) {
        // Both ids pass through in the same order, order id first.
        return updateQuantityOrderLine(i, i2, changeQuantityOrderLineRequest);
    }

    /**
     * Same stream as getOrderUpdating.
     */
    public final Observable<EventUpdateOrder> getOrderUpdateSubject() {
        return getOrderUpdating();
    }

    /**
     * Same call as updateShipper: confirms with the server that the shipper reached the customer.
     */
    public final Observable<Object> confirmWithUser(String code) {
        return updateShipper(code);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Creates the instance on the first call and stores it through setInstance; later calls
         * find it set and reuse it.
         */
        public final OrderUseCase getInstance() {
            if (OrderUseCase.instance == null) {
                OrderUseCase.setInstance(new OrderUseCase(null));
            }
            OrderUseCase instance = OrderUseCase.instance;
            if (instance != null) {
                return instance;
            }
            // Reached only if the static field is still null after the store above.
            Intrinsics.throwNpe();
            throw null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Replacing this through setInstance changes what getInstance returns; setting it to null
     * makes the next getInstance build a new instance with a new subject, and subscribers of the
     * old subject get none of the events posted to the new one.
     */
    public static OrderUseCase instance;

    /**
     * A static entry point, so callers need not go through Companion.
     */
    public static final OrderUseCase getInstance() {
        return Companion.getInstance();
    }

    public static final void setInstance(OrderUseCase instance) {
        OrderUseCase.instance = instance;
    }

}
