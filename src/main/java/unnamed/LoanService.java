package unnamed;

import io.reactivex.Observable;
import lozi.loship_driver.model.loan.LoanProfileResponse;
import lozi.loship_driver.model.loan.LoanReseponse;
import lozi.loship_driver.model.response.BaseResponse;
import retrofit2.http.GET;

/**
 * The shipper's loan: the state of the last application and the profile it was made from.
 */
public interface LoanService {

    @GET("shippers/me/loan/status")
    Observable<BaseResponse<LoanReseponse>> getLoanStatus();

    @GET("shippers/me/loan/profile")
    Observable<BaseResponse<LoanProfileResponse>> getLoanProfile();
}
