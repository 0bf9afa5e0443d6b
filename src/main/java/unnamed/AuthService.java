/*
 * Declares the authentication and app-config endpoints as a Retrofit interface for
 * ApiClient.createService. Each method takes its path or full URL as a @Url argument, so the
 * caller picks the endpoint on every call and Retrofit resolves it against the base URL. POST
 * bodies are serialised by the Gson converter. Results arrive as Observables that emit when
 * subscribed.
 */
package unnamed;

import lozi.core.model.LoginResponse;
import lozi.ship.model.AppConfigModel;
import lozi.ship.model.RegisterLoginPhoneVerifyModel;
import lozi.ship.model.SocialInfo;
import lozi.ship.model.request.LoginFBParam;
import lozi.ship.model.request.LoginParam;
import lozi.ship.model.request.PhoneParam;
import lozi.ship.model.request.RegisterParam;
import lozi.ship.model.request.ResetPasswordParam;
import lozi.ship.model.request.VerifyPhoneParam;
import lozi.ship.model.response.BaseResponse;

import okhttp3.ResponseBody;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AuthService {

  /**
   * Login into server with account
   *
   * @param param login param
   * @return login response
   */
  @POST
  Observable<LoginResponse> login(@Url String version, @Body LoginParam param);

  /**
   * Returns the same LoginResponse type as login, so both paths can share one response handler.
   */
  @POST
  Observable<LoginResponse> loginWithPhone(@Url String version, @Body PhoneParam param);

  @POST
  Observable<LoginResponse> register(@Url String version, @Body RegisterParam param);

  /**
   * The result comes wrapped in BaseResponse, unlike the LoginResponse calls.
   */
  @POST
  Observable<BaseResponse<RegisterLoginPhoneVerifyModel>> verifyPhone(@Url String version, @Body VerifyPhoneParam param);

  @POST
  Observable<BaseResponse<SocialInfo>> loginWithFacebook(@Url String version, @Body LoginFBParam param);

  /**
   * Returns the raw ResponseBody undecoded, so the caller must read and close it.
   */
  @POST
  Observable<ResponseBody> resendOtp(@Url String version, @Body PhoneParam param);

  @POST
  Observable<LoginResponse> resetPassword(@Url String version, @Body ResetPasswordParam param);

  /**
   * Sends a GET with no body, so the URL alone selects which config comes back.
   */
  @GET
  Observable<BaseResponse<AppConfigModel>> getAppConfig(@Url String version);

  @POST
  Observable<ResponseBody> requestRegisterOtp(@Url String version, @Body RegisterParam param);

  /**
   * Takes the same PhoneParam as resendOtp and also yields an undecoded body.
   */
  @POST
  Observable<ResponseBody> requestOtp(@Url String version, @Body PhoneParam param);

  /**
   * Country configs, one page at a time: page is the configs URL or the next-page link.
   */
  @GET
  Observable<BaseResponse<AppConfigModel>> getAppConfigs(@Url String page);

}
