package unnamed;

import java.util.List;

import io.reactivex.Observable;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.change_orderline.AddOrderLineRequest;
import lozi.loship_driver.model.change_orderline.ChangeOrderLineRequest;
import lozi.loship_driver.model.change_orderline.ChangeQuantityOrderLineRequest;
import lozi.loship_driver.model.report.ShipperOrderReport;
import lozi.loship_driver.model.response.BaseResponse;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Order calls used by OrderUseCase: the same endpoints as OrderService2, under the names the use
 * case calls. (Not the enum lozi.loship_driver.model.defination.OrderService.)
 */
public interface OrderService {

    @GET("orders/code:{orderCode}")
    Observable<BaseResponse<OrderModel>> getDetail(@Path("orderCode") String orderCode);

    @GET
    Observable<BaseResponse<List<OrderModel>>> getOrders(@Url String url);

    /** The body is typed Object so that Gson writes the request's own class (reason, photo, bill...), not only the base fields. */
    @PUT("orders/code:{orderCode}/status")
    Observable<BaseResponse<OrderModel>> updateOrderStatus(@Path("orderCode") String orderCode, @Body Object params);

    @PUT("orders/code:{orderCode}/standby")
    Observable<BaseResponse<OrderModel>> updateStandByStatus(@Path("orderCode") String orderCode, @Body Object params);

    /**
     * Reports a problem on the order (same endpoint as OrderService2.reportOrder).
     */
    @POST("orders/code:{orderCode}/report")
    Observable<BaseResponse<OrderModel>> requestShip(@Path("orderCode") String orderCode, @Body ShipperOrderReport report);

    /**
     * Confirms that the shipper has been in touch with the customer.
     */
    @PUT("orders/code:{orderCode}/confirm-with-user")
    Observable<BaseResponse<Object>> updateShipper(@Path("orderCode") String orderCode);

    @POST("orders/{orderId}/lines")
    Observable<BaseResponse<OrderModel>> addOrderLine(@Path("orderId") int orderId, @Body AddOrderLineRequest request);

    @PUT("orders/{id}/lines/{lineId}/quantity")
    Observable<BaseResponse<OrderModel>> updateQuantityOrderLine(@Path("id") int orderId, @Path("lineId") int lineId, @Body ChangeQuantityOrderLineRequest request);

    @PUT("orders/{orderId}/lines/{lineId}/replace")
    Observable<BaseResponse<OrderModel>> changeOrderLine(@Path("orderId") int orderId, @Path("lineId") int lineId, @Body ChangeOrderLineRequest request);

    @PUT("orders/{id}/lines/{lineId}/remove")
    Observable<BaseResponse<OrderModel>> removeOrderLines(@Path("id") int orderId, @Path("lineId") int lineId);

    @PUT("orders/{id}/lines/all/reset")
    Observable<BaseResponse<OrderModel>> resetOrderLines(@Path("id") int orderId);
}
