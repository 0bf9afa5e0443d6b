/*
 * Retrofit service for loan applications; the result arrives as an Observable.
 */
package unnamed;

import io.reactivex.Observable;
import lozi.loship_driver.model.loan.LoanRequest;
import lozi.loship_driver.model.loan.LoanReseponse;
import lozi.loship_driver.model.response.BaseResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Sends a loan application.
 */
public interface LoanApi {

    /**
     * The LoanRequest goes out as the POST body.
     */
    @POST("shippers/me/loans")
    Observable<BaseResponse<LoanReseponse>> requestLoan(@Body LoanRequest request);
}
