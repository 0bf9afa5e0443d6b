/*
 * Declares the account endpoints as a Retrofit interface in which every method takes the full
 * request URL at call time through @Url, so no path is fixed here. Each call returns an RxJava
 * Observable that runs the request when subscribed, and request bodies are passed in through
 * @Body.
 */
package unnamed;

import java.util.List;

import lozi.loship_driver.model.LoziPhotoModel;
import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.model.login.AuthorizeResponse;
import lozi.loship_driver.model.login.AuthorizeTokenParam;
import lozi.loship_driver.model.login.VerifyPhoneParam;
import lozi.loship_driver.model.referral.ConfigReferralModel;
import lozi.loship_driver.model.referral.ReferralCodeModel;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.ship.model.request.PhoneParam;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface AccountApi {
    @POST
    Observable<BaseResponse> requestOtp(@Url String productId, @Body PhoneParam param);

    @POST
    Observable<BaseResponse<AuthorizeResponse>> authorizeToken(@Url String productId, @Body AuthorizeTokenParam param);

    @POST
    Observable<BaseResponse<ReferralCodeModel>> getReferralCode(@Url String productId);

    @GET
    Observable<BaseResponse<ConfigReferralModel>> getReferralConfig(@Url String productId);

    /**
     * Sends a multipart request whose only part is the given file; the reply is parsed into a
     * BaseResponse that holds a list of photo models.
     */
    @Multipart
    @POST
    Observable<BaseResponse<List<LoziPhotoModel>>> uploadPhotos(@Url String productId, @Part MultipartBody.Part file);

    @GET
    Observable<BaseResponse<ProfileModel>> getProfile(@Url String productId);

    /**
     * Returns the raw ResponseBody rather than a BaseResponse, so the caller parses the reply
     * itself.
     */
    @POST
    Observable<ResponseBody> verifyPhone(@Url String productId, @Body VerifyPhoneParam param);
}
