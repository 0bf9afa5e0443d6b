/*
 * Retrofit endpoints returning RxJava Observables: cities come from a full URL the caller
 * supplies, and app configuration from the relative path configs.
 */
package unnamed;

import java.util.List;

import lozi.loship_driver.model.AppConfigModel;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.ship.model.CityModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface CityApi {
    @GET
    Observable<BaseResponse<List<CityModel>>> getCities(@Url String str);

    @GET("configs")
    Observable<BaseResponse<AppConfigModel>> getAppConfig();
}
