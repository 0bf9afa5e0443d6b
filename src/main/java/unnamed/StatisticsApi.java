/*
 * Retrofit endpoint for the current shipper's statistics between two times, sent as the from and
 * to query parameters; a null bound is left out of the URL.
 */
package unnamed;

import lozi.loship_driver.model.response.BaseResponse;
import lozi.loship_driver.model.stastics.StatisticsModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StatisticsApi {
    @GET("shippers/me/statistics")
    Observable<BaseResponse<StatisticsModel>> getStatistics(@Query("from") Long timeFrom, @Query("to") Long timeTo);
}
