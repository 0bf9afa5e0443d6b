package unnamed;

import io.reactivex.Observable;
import lozi.loship_driver.model.request.RegisterParam;
import lozi.loship_driver.model.response.BaseResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The second step of moving the login to a new phone number: a code is sent to the new number,
 * and the code proves the driver holds it. The body is the new number with the secret the first
 * step (update-phone-login) gave back.
 */
public interface ChangePhoneService {
    String REQUEST_CODE_URL = "https://api.example/v1.2/users/me/update-phone-login/otp";
    String VERIFY_URL = "https://api.example/v1.2/users/me/update-phone-login/verify";

    @POST
    Observable<BaseResponse<Object>> requestCode(@Url String url, @Body RegisterParam param);

    @POST
    Observable<BaseResponse<Object>> verifyCode(@Url String url, @retrofit2.http.Query("code") String code, @Body RegisterParam param);
}
