/*
 * Starts a Facebook login as soon as the screen is created and hands the resulting access token to
 * the presenter. The Facebook SDK reports back through onActivityResult, which forwards to the
 * callback manager, which then calls onSuccess, onCancel or onError here. When the presenter
 * answers with showSupportInfo, the name, avatar URL and token return to the caller as a RESULT_OK
 * result and the activity closes.
 */
package lozi.ship.screen.auth.link_facebook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookException;

import java.util.Arrays;

import lozi.ship.common.activity.BaseActivityMVP;

import unnamed.FacebookInfoPresenter;
import unnamed.FacebookInfoPresenterImpl;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import lozi.loship_driver.R;
import com.facebook.CallbackManager;
import unnamed.SupportInfoView;

public class GetFacebookInfoActivity extends BaseActivityMVP<FacebookInfoPresenter>
    implements SupportInfoView, FacebookCallback<LoginResult> {
  public final String[] permissions = {"public_profile", "email"};
  public CallbackManager callbackManager;

  @Override
  public void onCancel() {
    // Finishing without setResult leaves the caller with the default canceled result.
    finish();
  }

  @Override
  public void onError(FacebookException e) {
    showMessage(getString(R.string.facebook_error));
  }

  @Override
  public void onSuccess(LoginResult o) {
    LoginResult result = (LoginResult) o;
    // Only the token string goes to the presenter, not the whole LoginResult.
    presenter.sendToken(result.getAccessToken().getToken());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Must run for the SDK to deliver the login outcome to this activity's callbacks.
    callbackManager.onActivityResult(requestCode, resultCode, data);
    Log.e("WWTF", "requestCode:" + requestCode);
    Log.e("WWTF", "resultCode:" + resultCode);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_get_facebook_info);
    callbackManager = CallbackManager.Factory.create();
    // Logging out first drops any cached session, so the login starts from a fresh state.
    LoginManager.getInstance().logOut();
    // The callback is registered before the login starts so the result has somewhere to go.
    LoginManager.getInstance().registerCallback(callbackManager, this);
    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(permissions));
  }

  @Override
  public FacebookInfoPresenter createPresenter() {
    return new FacebookInfoPresenterImpl(this);
  }

  @Override
  public void showSupportInfo(String name, String avatar, String facebookToken) {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("NAME", name);
    bundle.putString("AVATAR_URL", avatar);
    bundle.putString("FACEBOOK_TOKEN", facebookToken);
    intent.putExtras(bundle);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  public final void showMessage(String message) {}
}
