package unnamed;

import java.util.List;

import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.change_orderline.AddOrderLineRequest;
import lozi.loship_driver.model.change_orderline.ChangeOrderLineRequest;
import lozi.loship_driver.model.change_orderline.ChangeQuantityOrderLineRequest;
import lozi.loship_driver.model.quick_report.QuickReport;
import lozi.loship_driver.model.report.FraudOrder;
import lozi.loship_driver.model.report.ShipperOrderReport;
import lozi.loship_driver.model.response.BaseResponse;

public interface OrderService2 {

    @GetRequest("orders/code:{orderCode}")
    ApiCall<BaseResponse<OrderModel>> getOrderByCode(@RoutePath("orderCode") String orderCode);

    /**
     * Unlike the routed endpoints, no path is given here; getOrders and getOrderHistory follow the
     * same pattern.
     */
    @GetRequest
    ApiCall<BaseResponse<List<OrderModel>>> getOrderList(@ParameterQualifier String orderId);

    @GetRequest
    ApiCall<BaseResponse<List<OrderModel>>> getOrders(@ParameterQualifier String orderId);

    /**
     * Takes the string order code, while the line endpoints below take the numeric order id.
     */
    @PutRequest("orders/code:{orderCode}/standby")
    ApiCall<BaseResponse<OrderModel>> setOrderStandby(@RoutePath("orderCode") String orderCode, @RequestPayload Object orderId);

    /**
     * Payload is typed Object, so the body shape is not checked at compile time; setOrderStandby
     * is the same.
     */
    @PutRequest("orders/code:{orderCode}/status")
    ApiCall<BaseResponse<OrderModel>> updateOrderStatus(@RoutePath("orderCode") String orderCode, @RequestPayload Object orderId);


    @PutRequest("orders/{id}/lines/{lineId}/remove")
    ApiCall<BaseResponse<OrderModel>> removeOrderLine(@RoutePath("id") int orderId, @RoutePath("lineId") int orderLine);

    @PutRequest("orders/{orderId}/lines/{lineId}/replace")
    ApiCall<BaseResponse<OrderModel>> replaceOrderLine(@RoutePath("orderId") int orderId, @RoutePath("lineId") int orderLine, @RequestPayload ChangeOrderLineRequest request);

    @PutRequest("orders/{id}/lines/{lineId}/quantity")
    ApiCall<BaseResponse<OrderModel>> changeOrderLineQuantity(@RoutePath("id") int orderId, @RoutePath("lineId") int orderLine, @RequestPayload ChangeQuantityOrderLineRequest request);


    /**
     * "all" is a literal path segment, not a route parameter.
     */
    @PutRequest("orders/{id}/lines/all/reset")
    ApiCall<BaseResponse<OrderModel>> resetOrderLines(@RoutePath("id") int orderId);


    @PostRequest("orders/{orderId}/lines")
    ApiCall<BaseResponse<OrderModel>> addOrderLine(@RoutePath("orderId") int orderId, @RequestPayload AddOrderLineRequest addOrderLineRequest);


    /**
     * Sends no payload, and the response data is left untyped.
     */
    @PutRequest("orders/code:{orderCode}/confirm-with-user")
    ApiCall<BaseResponse<Object>> confirmOrderWithUser(@RoutePath("orderCode") String orderCode);


    @GetRequest
    ApiCall<BaseResponse<List<OrderModel>>> getOrderHistory(@ParameterQualifier String request);


    /**
     * Takes no arguments, and the path has no placeholders.
     */
    @GetRequest("shippers/me/orders/fraud-summaries")
    ApiCall<BaseResponse<FraudOrder>> getFraudSummaries();


    @PostRequest("orders/code:{orderCode}/report")
    ApiCall<BaseResponse<OrderModel>> reportOrder(@RoutePath("orderCode") String orderCode, @RequestPayload ShipperOrderReport report);


    /**
     * Same endpoint and body as reportOrder; only the parsed response type differs.
     */
    @PostRequest("orders/code:{orderCode}/report")
    ApiCall<BaseResponse<QuickReport>> reportOrderQuick(@RoutePath("orderCode") String orderCode, @RequestPayload ShipperOrderReport report);
}
