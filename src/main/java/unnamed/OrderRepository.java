package unnamed;

import java.util.List;

import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.change_orderline.AddOrderLineRequest;
import lozi.loship_driver.model.change_orderline.ChangeOrderLineRequest;
import lozi.loship_driver.model.change_orderline.ChangeQuantityOrderLineRequest;
import lozi.loship_driver.model.events.EventUpdateOrder;
import lozi.loship_driver.model.notification.CountUnseen;
import lozi.loship_driver.model.report.ShipperOrderReport;
import lozi.loship_driver.model.request.order_update_status.RequestUpdateOrderStatus;
import lozi.loship_driver.model.response.BaseResponse;

/**
 * Repository for order, shipper and notification calls. Each service is created lazily on first
 * use, and most responses pass through one of the mapper singletons below before being returned.
 */
public final class OrderRepository {

    /**
     * Entries must keep this order, because the getters read index 0 for shipper, 1 for order and
     * 2 for notification.
     */
    public static final KProperty[] $$delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.b(OrderRepository.class), "shipperService",
                    "getShipperService()Llozi/loship_driver/api/service/ShipperService;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.b(OrderRepository.class), "orderService",
                    "getOrderService()Llozi/loship_driver/api/service/OrderService;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.b(OrderRepository.class), "notiService",
                    "getNotiService()Llozi/loship_driver/api/service/NotificationService;"))};

    public static final Companion Companion = new Companion(null);

    /**
     * Built by ShipperServiceFactory on the first getShipperService call, not when the repository
     * is constructed.
     */
    public final Lazy shipperService$delegate = LazyKt.lazy(ShipperServiceFactory.INSTANCE);

    public final ShipperService getShipperService() {
        Lazy lazy = this.shipperService$delegate;
        KProperty property = $$delegatedProperties[0];
        return (ShipperService) lazy.getValue();
    }

    /**
     * Built by OrderServiceFactory on the first getOrderService call.
     */
    public final Lazy orderService$delegate = LazyKt.lazy(OrderServiceFactory.INSTANCE);

    public final OrderService getOrderService() {
        Lazy lazy = this.orderService$delegate;
        KProperty property = $$delegatedProperties[1];
        return (OrderService) lazy.getValue();
    }

    /**
     * Built by NotificationServiceFactory on the first getNotiService call.
     */
    public final Lazy notiService$delegate = LazyKt.lazy(NotificationServiceFactory.INSTANCE);

    public final NotificationService getNotiService() {
        Lazy lazy = this.notiService$delegate;
        KProperty property = $$delegatedProperties[2];
        return (NotificationService) lazy.getValue();
    }

    public final cd0<EventUpdateOrder> orderUpdating;

    /**
     * One update stream per repository; getOrderUpdating hands it out and postOrderUpdate feeds
     * it.
     */
    public OrderRepository() {
        this.orderUpdating = cd0.Z();
    }

    /**
     * Only delegates to the no-argument constructor; Companion.getInstance calls it with null.
     */
    public OrderRepository(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * UpdateOrderStatusMapper caps the eatery's shipping-direction photos at 100 and keeps the
     * whole response.
     */
    public final a90<BaseResponse<OrderModel>> updateOrderStatus(String orderCode, RequestUpdateOrderStatus params) {
        Intrinsics.c(orderCode, "orderCode");
        Intrinsics.c(params, "params");
        OrderService orderService = getOrderService();
        a90 map = orderService.updateOrderStatus(orderCode, params).G(UpdateOrderStatusMapper.INSTANCE);
        Intrinsics.b(map, "orderService.updateOrder…     it\n                }");
        return map;
    }

    /**
     * AddOrderLineMapper reduces the response to its data, so callers never see the response
     * wrapper.
     */
    public final a90<OrderModel> addOrderLine(int i, AddOrderLineRequest newOrderLine) {
        Intrinsics.c(newOrderLine, "newOrderLine");
        OrderService orderService = getOrderService();
        a90 map = orderService.addOrderLine(i, newOrderLine).G(AddOrderLineMapper.INSTANCE);
        Intrinsics.b(map, "orderService.addOrderLin…ata\n                    }");
        return map;
    }

    public final a90<OrderModel> updateQuantityOrderLine(int i, int i2, ChangeQuantityOrderLineRequest changeQuantityOrderLineRequest) {
        Intrinsics.c(changeQuantityOrderLineRequest, "changeQuantityOrderLineRequest");
        OrderService orderService = getOrderService();
        a90 map = orderService.updateQuantityOrderLine(i, i2, changeQuantityOrderLineRequest).G(UpdateQuantityMapper.INSTANCE);
        Intrinsics.b(map, "orderService.updateQuant…ata\n                    }");
        return map;
    }

    public final a90<OrderModel> changeOrderLine(int i, int i2, ChangeOrderLineRequest newOrderLine) {
        Intrinsics.c(newOrderLine, "newOrderLine");
        OrderService orderService = getOrderService();
        a90 map = orderService.changeOrderLine(i, i2, newOrderLine).G(ChangeOrderLineMapper.INSTANCE);
        Intrinsics.b(map, "orderService.changeOrder…         .map { it.data }");
        return map;
    }

    /**
     * No mapper here, so callers get the full response with photo lists untrimmed; resetOrderLines
     * behaves the same way.
     */
    public final a90<BaseResponse<OrderModel>> removeOrderLines(int i, int i2) {
        OrderService orderService = getOrderService();
        a90<BaseResponse<OrderModel>> removeOrderLines = orderService.removeOrderLines(i, i2);
        Intrinsics.b(removeOrderLines, "orderService.removeOrderLines(idOrder, idLine)");
        return removeOrderLines;
    }

    public final a90<BaseResponse<OrderModel>> resetOrderLines(int i) {
        OrderService orderService = getOrderService();
        a90<BaseResponse<OrderModel>> resetOrderLines = orderService.resetOrderLines(i);
        Intrinsics.b(resetOrderLines, "orderService.resetOrderLines(id)");
        return resetOrderLines;
    }

    public final a90<BaseResponse<OrderModel>> updateStandByStatus(String orderCode, RequestUpdateOrderStatus params) {
        Intrinsics.c(orderCode, "orderCode");
        Intrinsics.c(params, "params");
        OrderService orderService = getOrderService();
        a90 map = orderService.updateStandByStatus(orderCode, params).G(UpdateStandByStatusMapper.INSTANCE);
        Intrinsics.b(map, "orderService.updateStand…     it\n                }");
        return map;
    }

    /**
     * ReceivedTimeStamper stamps every order in the list with the local clock when the response is
     * mapped.
     */
    public final a90<BaseResponse<List<OrderModel>>> getStandByOrders() {
        a90 map = getShipperService().getOrdersStandByTime().G(ReceivedTimeStamper.INSTANCE);
        Intrinsics.b(map, "shipperService.ordersSta…esponse\n                }");
        return map;
    }

    public final a90<OrderModel> getOrderDetail(String code) {
        Intrinsics.c(code, "code");
        OrderService orderService = getOrderService();
        a90 map = orderService.getDetail(code).G(OrderDetailMapper.INSTANCE);
        Intrinsics.b(map, "orderService.getDetail(c…it.data\n                }");
        return map;
    }

    /**
     * Always the same instance that was created in the constructor.
     */
    public final a90<EventUpdateOrder> getOrderUpdating() {
        cd0<EventUpdateOrder> orderUpdating = this.orderUpdating;
        Intrinsics.b(orderUpdating, "orderUpdating");
        return orderUpdating;
    }

    /**
     * Null events are dropped; only non-null events reach orderUpdating.
     */
    public final void postOrderUpdate(EventUpdateOrder eventUpdateOrder) {
        if (eventUpdateOrder != null) {
            this.orderUpdating.d(eventUpdateOrder);
        }
    }

    /**
     * Same service call as getStandByOrders, but without stamping the received time.
     */
    public final a90<BaseResponse<List<OrderModel>>> getShipperOrdersStandBy() {
        ShipperService shipperService = getShipperService();
        Intrinsics.b(shipperService, "shipperService");
        a90<BaseResponse<List<OrderModel>>> ordersStandByTime = shipperService.getOrdersStandByTime();
        Intrinsics.b(ordersStandByTime, "shipperService.ordersStandByTime");
        return ordersStandByTime;
    }

    /**
     * OrdersListMapper caps every order's shipping-direction photos at 100 and returns the same
     * response.
     */
    public final a90<BaseResponse<List<OrderModel>>> getOrders(String url) {
        Intrinsics.c(url, "url");
        OrderService orderService = getOrderService();
        a90 map = orderService.getOrders(url).G(OrdersListMapper.INSTANCE);
        Intrinsics.b(map, "orderService.getOrders(u…esponse\n                }");
        return map;
    }

    /**
     * RequestShipMapper caps photos at 100 and returns the whole response, not just its data.
     */
    public final a90<BaseResponse<OrderModel>> requestShip(String code, ShipperOrderReport params) {
        Intrinsics.c(code, "code");
        Intrinsics.c(params, "params");
        OrderService orderService = getOrderService();
        a90 map = orderService.requestShip(code, params).G(RequestShipMapper.INSTANCE);
        Intrinsics.b(map, "orderService.requestShip…     it\n                }");
        return map;
    }

    /**
     * code gets no null check here; the result is only the response data, via UpdateShipperMapper.
     */
    public final a90<Object> updateShipper(String code) {
        OrderService orderService = getOrderService();
        a90 map = orderService.updateShipper(code).G(UpdateShipperMapper.INSTANCE);
        Intrinsics.b(map, "orderService.updateShipp…mer(code).map { it.data }");
        return map;
    }

    /**
     * Unseen count is returned exactly as the notification service sends it.
     */
    public final a90<BaseResponse<CountUnseen>> getCountUnseen() {
        NotificationService notiService = getNotiService();
        Intrinsics.b(notiService, "notiService");
        a90<BaseResponse<CountUnseen>> countNotification = notiService.countNotification();
        Intrinsics.b(countNotification, "notiService.countNotification");
        return countNotification;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Creates the shared instance on the first call and returns that same one afterwards.
         * setInstance can replace it.
         */
        public final OrderRepository getInstance() {
            if (OrderRepository.getInstance() == null) {
                OrderRepository.setInstance(new OrderRepository(null));
            }
            OrderRepository instance = OrderRepository.getInstance();
            if (instance != null) {
                return instance;
            }
            Intrinsics.g();
            throw null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Shared instance; null until Companion.getInstance or setInstance assigns it.
     */
    public static OrderRepository instance;

    public static final OrderRepository getInstance() {
        return instance;
    }

    public static final void setInstance(OrderRepository instance) {
        OrderRepository.instance = instance;
    }

}
