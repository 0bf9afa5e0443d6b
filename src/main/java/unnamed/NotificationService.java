package unnamed;

import java.util.List;

import io.reactivex.Observable;
import lozi.loship_driver.model.notification.CountUnseen;
import lozi.loship_driver.model.notification.NotificationModel;
import lozi.loship_driver.model.request.GCMRequest;
import lozi.loship_driver.model.request.SeenAllNotificationParams;
import lozi.loship_driver.model.request.SeenNotificationParam;
import lozi.loship_driver.model.response.BaseResponse;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Notifications inbox, unseen counts and push-token registration.
 */
public interface NotificationService {

    /**
     * Registers the device's push token; the response body is not read.
     */
    @POST("shippers/me/devices")
    Observable<ResponseBody> registerToken(@Body GCMRequest request);

    /**
     * One page of notifications: "notifications" for the first, then the next-page link.
     */
    @GET
    Observable<BaseResponse<List<NotificationModel>>> getNotifications(@Url String url);

    @PUT("notifications/seen-all")
    Observable<BaseResponse<Object>> markAllNotificationsSeen(@Body SeenAllNotificationParams params);

    @PUT("notifications/seen")
    Observable<BaseResponse<Object>> markSeen(@Body SeenNotificationParam param);

    /**
     * The unseen count, under each name the screens call it by.
     */
    @GET("notifications/count-unseen")
    Observable<BaseResponse<CountUnseen>> countUnseen();

    @GET("notifications/count-unseen")
    Observable<BaseResponse<CountUnseen>> getUnseenCount();

    @GET("notifications/count-unseen")
    Observable<BaseResponse<CountUnseen>> getCountUnseen();

    @GET("notifications/count-unseen")
    Observable<BaseResponse<CountUnseen>> countNotification();

    /**
     * The count as a bare number, for the wallet tab's badge.
     */
    @GET("notifications/count")
    Observable<BaseResponse<Integer>> getNotificationCount();
}
