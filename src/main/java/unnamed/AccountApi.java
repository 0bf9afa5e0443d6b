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

public interface AccountApi {
    @POST
    ApiCall<BaseResponse> requestOtp(@ParameterQualifier String productId, @Body PhoneParam param);

    @POST
    ApiCall<BaseResponse<AuthorizeResponse>> authorizeToken(@ParameterQualifier String productId, @Body AuthorizeTokenParam param);

    @POST
    ApiCall<BaseResponse<ReferralCodeModel>> getReferralCode(@ParameterQualifier String productId);

    @GET
    ApiCall<BaseResponse<ConfigReferralModel>> getReferralConfig(@ParameterQualifier String productId);

    /**
     * Sends a single multipart file part; the response holds a list of photo models.
     */
    @Multipart
    @POST
    ApiCall<BaseResponse<List<LoziPhotoModel>>> uploadPhotos(@ParameterQualifier String productId, @Part MultipartBody.Part file);

    @GET
    ApiCall<BaseResponse<ProfileModel>> getProfile(@ParameterQualifier String productId);

    /**
     * The raw OkHttp body is returned, so the caller must read and close it.
     */
    @POST
    ApiCall<ResponseBody> verifyPhone(@ParameterQualifier String productId, @Body VerifyPhoneParam param);
}
