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

/**
 * Every call takes the version string first and returns an RxSingle; services are obtained through
 * ApiClient.createService after init3().
 */
public interface AuthService {

  /**
   * Login into server with account
   *
   * @param param login param
   * @return login response
   */
  @zo2
  RxSingle<LoginResponse> login(@ParameterQualifier String version, @lo2 LoginParam param);

  @zo2
  RxSingle<LoginResponse> loginWithPhone(@ParameterQualifier String version, @lo2 PhoneParam param);

  @zo2
  RxSingle<LoginResponse> register(@ParameterQualifier String version, @lo2 RegisterParam param);

  @zo2
  RxSingle<BaseResponse<RegisterLoginPhoneVerifyModel>> verifyPhone(@ParameterQualifier String version, @lo2 VerifyPhoneParam param);

  @zo2
  RxSingle<BaseResponse<SocialInfo>> loginWithFacebook(@ParameterQualifier String version, @lo2 LoginFBParam param);

  /**
   * These return a raw ResponseBody, which callers must read and close themselves.
   */
  @zo2
  RxSingle<ResponseBody> resendOtp(@ParameterQualifier String version, @lo2 PhoneParam param);

  @zo2
  RxSingle<LoginResponse> resetPassword(@ParameterQualifier String version, @lo2 ResetPasswordParam param);

  /**
   * The only call with no parameter object, and it uses a different annotation from the rest.
   */
  @qo2
  RxSingle<BaseResponse<AppConfigModel>> getAppConfig(@ParameterQualifier String version);

  @zo2
  RxSingle<ResponseBody> requestRegisterOtp(@ParameterQualifier String version, @lo2 RegisterParam param);

  @zo2
  RxSingle<ResponseBody> requestOtp(@ParameterQualifier String version, @lo2 PhoneParam param);

}
