package unnamed;

import io.reactivex.Observable;
import lozi.loship_driver.model.login.AuthorizeResponse;
import lozi.loship_driver.model.login.AuthorizeTokenParam;
import lozi.loship_driver.model.response.BaseResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Authorizes a change of the login phone number; the caller gives the full URL.
 */
public interface ProfileUpdateApi {

    @POST
    Observable<BaseResponse<AuthorizeResponse>> authorizeToken(@Url String url, @Body AuthorizeTokenParam param);
}
