/*
 * Presenter for changing the user's login phone number and for checking phone and password input.
 * updatePhoneNumber sends the phone and password with country code 84. On success it hands the
 * view a RegisterParam built from the new number and the returned secret password; on failure it
 * maps HTTP errors to view actions. Error codes from a 400 response are routed one by one through
 * handleErrorCode, which turns known codes into specific view calls. The user profile is read once
 * from preferences at construction.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Iterator;

import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.model.login.AuthorizeResponse;
import lozi.loship_driver.model.login.AuthorizeTokenParam;
import lozi.loship_driver.model.login.ErrorUpdateProfileModel;
import lozi.loship_driver.model.login.ProfileUpdateErrorModel;
import lozi.loship_driver.model.request.RegisterParam;
import lozi.loship_driver.model.response.BaseResponse;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileUpdatePresenter extends BasePresenter<RegisterView2> implements ProfileUpdateContract {
   /**
    * Snapshot taken at construction; only code 14 reads it, to supply the value passed to
    * showToast3.
    */
   public final ProfileModel profile;

   public ProfileUpdatePresenter(final RegisterView2 mView) {
      super(mView);
      Intrinsics.checkParameterIsNotNull(mView, "mView");
      LoshipPreferences preferences = LoshipPreferences.requireInstance();
      Intrinsics.checkExpressionValueIsNotNull(preferences, "LoshipPreferences.getInstance()");
      this.profile = preferences.getUserProfile();
   }

   /**
    * Codes 10 to 17 other than 15 map to dedicated view calls; any other code, such as 15 or 400,
    * goes to showErrorRes unchanged.
    */
   public final void handleErrorCode(int code) {
      switch(code) {
      case 10:
         this.view.showEmpty();
         break;
      case 11:
         this.view.hideLoading();
         break;
      case 12:
         this.view.onBackPressed();
         break;
      case 13:
         this.view.goBack();
         break;
      case 14:
         RegisterView2 registerView = this.view;
         ProfileModel currentProfile = this.profile;
         // Throws if the preferences held no profile.
         Intrinsics.checkExpressionValueIsNotNull(currentProfile, "profile");
         registerView.showToast3(currentProfile.getNextUpdatePhoneNumber());
         break;
      case 16:
         this.view.onRegisterSuccess();
         break;
      case 17:
         this.view.showContent();
         break;
      default:
         this.view.showErrorRes(code);
      }

   }

   @Override
   public void updatePhoneNumber(final String phone, final String password) {
      Intrinsics.checkParameterIsNotNull(phone, "phone");
      Intrinsics.checkParameterIsNotNull(password, "password");
      // Country code is fixed to 84; the same param later supplies the number and country code for
      // the success result.
      final AuthorizeTokenParam tokenParam = new AuthorizeTokenParam("84", phone, password);
      ProfileUpdateApi api = (ProfileUpdateApi)ApiClient.createService(ProfileUpdateApi.class);
      Disposable disposable = api.authorizeToken("https://api.example/v1.2/users/me/update-phone-login", tokenParam).compose(SchedulerProvider2.applySchedulers()).subscribe((Consumer)(new Consumer<BaseResponse<AuthorizeResponse>>() {
         @Override
         public final void accept(BaseResponse<AuthorizeResponse> it) {
            // finishView runs first on both the success path and the failure path.
            ProfileUpdatePresenter.this.view.finishView();
            String newPhoneNumber = tokenParam.getNewPhoneNumber();
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            Object data = it.getData();
            // A response without data throws here instead of building a param.
            Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
            RegisterParam param = new RegisterParam(newPhoneNumber, ((AuthorizeResponse)data).getSecretPassword());
            param.setCountryCode(tokenParam.getCountryCode());
            ProfileUpdatePresenter.this.view.showRegisterResult(param);
         }
      }), (Consumer)(new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable e) throws IOException {
            ProfileUpdatePresenter.this.view.finishView();
            ResponseBody body;
            // Only HTTP errors are decoded; any other failure, such as a network error, ends in
            // showLoading.
            if(e instanceof HttpException) {
               HttpException httpException = (HttpException)e;
               if(httpException.code() == 400) {
                  body = httpException.response().errorBody();
                  // Gson returns null for a null body string, so a 400 with no body shows nothing;
                  // reading the body consumes it and may throw IOException.
                  ProfileUpdateErrorModel errorModel = (ProfileUpdateErrorModel)(new Gson()).fromJson(body != null ? body.string() : null, ProfileUpdateErrorModel.class);
                  if(errorModel != null) {
                     Iterator iterator = errorModel.getErrors().iterator();

                     // Error codes are dispatched in response order, so one failure can trigger
                     // several view calls.
                     while(iterator.hasNext()) {
                        ErrorUpdateProfileModel error = (ErrorUpdateProfileModel)iterator.next();
                        ProfileUpdatePresenter presenter = ProfileUpdatePresenter.this;
                        Intrinsics.checkExpressionValueIsNotNull(error, "error");
                        presenter.handleErrorCode(error.getCode());
                     }
                  }

                  return;
               }

               // Other statuses pass the raw code; for example, a 500 becomes showErrorRes(500).
               ProfileUpdatePresenter.this.view.showErrorRes(httpException.code());
               return;
            }

            ProfileUpdatePresenter.this.view.showLoading();
         }
      }));
      this.addDisposable(disposable);
   }

   @Override
   public void validateCredentials(String phone, String password) {
      // A null field counts as invalid; refresh runs only when both phone and password pass
      // FormatUtils, and every other case calls hideProgress.
      if(phone != null && password != null) {
         if(FormatUtils.isValidPassword(password) && FormatUtils.isValidPhone(phone)) {
            this.view.refresh();
            return;
         } else {
            this.view.hideProgress();
            return;
         }
      } else {
         this.view.hideProgress();
      }
   }
}
