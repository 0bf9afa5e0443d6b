/*
 * Retrofit endpoints that read and replace the signed-in shipper's covid record at one path. Both
 * return an Observable of the wrapped model, so nothing is sent until a caller subscribes.
 */
package unnamed;

import io.reactivex.Observable;
import lozi.loship_driver.model.covid.CovidVaccineModel;
import lozi.loship_driver.model.covid.VaccineRegisterInfoRequestModel;
import lozi.loship_driver.model.response.BaseResponse;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

/**
 * The signed-in shipper's covid-19 record: vaccine doses and test result.
 */
public interface CovidVaccineService {

    @GET("shippers/me/covid-vaccine")
    Observable<BaseResponse<CovidVaccineModel>> getCovidVaccine();

    /**
     * The request model is sent as the request body.
     */
    @PUT("shippers/me/covid-vaccine")
    Observable<BaseResponse<CovidVaccineModel>> updateCovidVaccine(@Body VaccineRegisterInfoRequestModel request);
}
