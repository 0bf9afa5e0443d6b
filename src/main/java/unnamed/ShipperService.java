package unnamed;

import java.util.List;

import io.reactivex.Observable;
import lozi.loship_driver.model.MyLocationModel;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.ShipperModelRequest;
import lozi.loship_driver.model.ShipperModelResponse;
import lozi.loship_driver.model.request.RegisterTrialParam;
import lozi.loship_driver.model.request.UpdateStatus;
import lozi.loship_driver.model.request.UpdateStatusAutoReceiverOrder;
import lozi.loship_driver.model.response.BaseResponse;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * The signed-in shipper: profile, online status, assigned orders, trial registration.
 */
public interface ShipperService {

    @GET("shippers/me")
    Observable<BaseResponse<ShipperModel>> getShipper();

    @GET("shippers/me")
    Observable<BaseResponse<ShipperModelResponse>> getShipperInfo();

    @GET("shippers/me")
    Observable<BaseResponse<ShipperModelResponse>> getShipperProfile();

    /**
     * Saves the profile form.
     */
    @PUT("shippers/me")
    Observable<BaseResponse<ShipperModelResponse>> updateProfile(@Body ShipperModelRequest body);

    /**
     * Goes online or offline (check in / check out).
     */
    @PUT("shippers/me/status")
    Observable<BaseResponse<ShipperModelResponse>> updateStatus(@Body UpdateStatus status);

    /**
     * Orders assigned to the shipper and waiting in stand-by time to be accepted.
     */
    @GET("shippers/me/orders/standby")
    Observable<BaseResponse<List<OrderModel>>> getOrdersStandByTime();

    /**
     * Turns accepting assigned orders automatically on or off.
     */
    @PUT("shippers/me/auto-accept-order")
    Observable<BaseResponse<ShipperModelResponse>> updateAutoAcceptOrder(@Body UpdateStatusAutoReceiverOrder body);

    /**
     * The location the server last stored for the shipper.
     */
    @GET("shippers/me/location")
    Observable<BaseResponse<MyLocationModel>> getMyLocation();

    @POST("shippers/trial")
    Observable<BaseResponse<Object>> registerTrial(@Body RegisterTrialParam param);
}
