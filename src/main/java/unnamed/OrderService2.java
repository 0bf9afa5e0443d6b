/*
 * Declares the order HTTP endpoints as a Retrofit interface. Each call returns an RxJava
 * Observable of a BaseResponse wrapper. Orders are addressed either by a "code:"-prefixed string
 * code or by a numeric id, and order lines by a numeric line id. Reports and status changes go
 * through the code form, and line edits through the id form.
 */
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

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface OrderService2 {

    /**
     * "code:" is literal path text, and the order code follows it.
     */
    @GET("orders/code:{orderCode}")
    Observable<BaseResponse<OrderModel>> getOrderByCode(@Path("orderCode") String orderCode);

    @GET
    Observable<BaseResponse<List<OrderModel>>> getOrderList(@Url String orderId);

    @GET
    Observable<BaseResponse<List<OrderModel>>> getOrders(@Url String orderId);

    /**
     * The Object body is serialized by whatever converter the Retrofit instance was built with.
     */
    @PUT("orders/code:{orderCode}/standby")
    Observable<BaseResponse<OrderModel>> setOrderStandby(@Path("orderCode") String orderCode, @Body Object orderId);

    @PUT("orders/code:{orderCode}/status")
    Observable<BaseResponse<OrderModel>> updateOrderStatus(@Path("orderCode") String orderCode, @Body Object orderId);


    @PUT("orders/{id}/lines/{lineId}/remove")
    Observable<BaseResponse<OrderModel>> removeOrderLine(@Path("id") int orderId, @Path("lineId") int orderLine);

    @PUT("orders/{orderId}/lines/{lineId}/replace")
    Observable<BaseResponse<OrderModel>> replaceOrderLine(@Path("orderId") int orderId, @Path("lineId") int orderLine, @Body ChangeOrderLineRequest request);

    @PUT("orders/{id}/lines/{lineId}/quantity")
    Observable<BaseResponse<OrderModel>> changeOrderLineQuantity(@Path("id") int orderId, @Path("lineId") int orderLine, @Body ChangeQuantityOrderLineRequest request);


    /**
     * "all" is literal path text, so this call targets every line of the order.
     */
    @PUT("orders/{id}/lines/all/reset")
    Observable<BaseResponse<OrderModel>> resetOrderLines(@Path("id") int orderId);


    @POST("orders/{orderId}/lines")
    Observable<BaseResponse<OrderModel>> addOrderLine(@Path("orderId") int orderId, @Body AddOrderLineRequest addOrderLineRequest);


    /**
     * The payload is left as Object and is not mapped to a model.
     */
    @PUT("orders/code:{orderCode}/confirm-with-user")
    Observable<BaseResponse<Object>> confirmOrderWithUser(@Path("orderCode") String orderCode);


    @GET
    Observable<BaseResponse<List<OrderModel>>> getOrderHistory(@Url String request);


    @GET("shippers/me/orders/fraud-summaries")
    Observable<BaseResponse<FraudOrder>> getFraudSummaries();


    /**
     * reportOrderQuick posts the same path and body. The two differ only in the type the response
     * is parsed into.
     */
    @POST("orders/code:{orderCode}/report")
    Observable<BaseResponse<OrderModel>> reportOrder(@Path("orderCode") String orderCode, @Body ShipperOrderReport report);


    @POST("orders/code:{orderCode}/report")
    Observable<BaseResponse<QuickReport>> reportOrderQuick(@Path("orderCode") String orderCode, @Body ShipperOrderReport report);
}
