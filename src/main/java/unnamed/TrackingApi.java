package unnamed;

import io.reactivex.Observable;
import lozi.loship_driver.model.request.TrackingLocationRequest;
import lozi.loship_driver.model.response.BaseResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Sends the shipper's location (with the failed fixes queued since the last send).
 */
public interface TrackingApi {

    @POST("shippers/me/locations")
    Observable<BaseResponse<Void>> trackLocation(@Body TrackingLocationRequest request);
}
