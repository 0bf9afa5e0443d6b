/*
 * Hosts the phone-based auth screens in one fragment container and picks the first screen from
 * Intent extras. onCreate reads the phone number, app hash, country model, an optional user id and
 * an AuthType action, then asks AuthNavigatorHolder to open either code verification or Facebook
 * registration. The activity registers itself as the navigator while it is started and clears it
 * in onStop, and showFragment ignores requests while stopped. The two static builders create
 * Intents carrying those extras.
 */
package lozi.ship.screen.auth.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lozi.ship.common.activity.BaseActivity;
import lozi.ship.model.phone.CountryModel;
import lozi.ship.model.request.RegisterParam;

import unnamed.AuthNavigator;
import unnamed.AuthNavigatorHolder;
import unnamed.AuthType;
import unnamed.FragmentHelper;
import lozi.loship_driver.R;

public class LoginPhoneActivity extends BaseActivity implements AuthNavigator {
  public boolean isActive;
  /**
   * Read from ENABLE_EDIT_AVATAR, which defaults to true only when extras exist; with no extras
   * the field stays false.
   */
  public boolean enableEditAvatar;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login_phone);
    Bundle extras = getIntent().getExtras();
    isActive = true;
    if (extras != null) {
      enableEditAvatar = extras.getBoolean("ENABLE_EDIT_AVATAR", true);
    }
    // Registered before the open calls below, which go through AuthNavigatorHolder.
    AuthNavigatorHolder.setNavigator(this, enableEditAvatar);
    if (extras != null) {
      String phoneNumber = getIntent().getExtras().getString("PHONE_NUMBER");
      String appHash = getIntent().getExtras().getString("APP_HASH");
      CountryModel countryModel =
          (CountryModel) getIntent().getExtras().getSerializable("COUNTRY_CODE");
      // Stays 0 when USER_ID is absent, as with Intents from buildRegisterIntent.
      int userId = 0;
      if (extras.containsKey("USER_ID")) {
        userId = extras.getInt("USER_ID");
      }
      if (extras.containsKey("SCREEN_ACTION")) {
        // Switching on a null action throws NullPointerException, so SCREEN_ACTION must hold a
        // value whenever the key is present.
        AuthType action = (AuthType) extras.getSerializable("SCREEN_ACTION");
        switch (action) {
          case Login:
            AuthNavigatorHolder.openVerifyCode(phoneNumber, countryModel, userId, appHash);
            break;
          case Register:
            // Register passes an empty Facebook token and RegisterFB passes the one from
            // FACEBOOK_TOKEN; both need a non-null country model.
            AuthNavigatorHolder.openFacebookRegister(
                new RegisterParam(phoneNumber, countryModel.getCountryCode()), userId, "");
            break;
          case RegisterFB:
            String fbToken = getIntent().getExtras().getString("FACEBOOK_TOKEN");
            AuthNavigatorHolder.openFacebookRegister(
                new RegisterParam(phoneNumber, countryModel.getCountryCode()), userId, fbToken);
            break;
          default:
            break;
        }
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    isActive = true;
    AuthNavigatorHolder.setNavigator(this, enableEditAvatar);
  }

  @Override
  public void onRestart() {
    super.onRestart();
    isActive = true;
    AuthNavigatorHolder.setNavigator(this, enableEditAvatar);
  }

  @Override
  public void onStop() {
    // Cleared before super.onStop, so showFragment stops replacing fragments once the activity is
    // stopping.
    isActive = false;
    AuthNavigatorHolder.clearNavigator();
    super.onStop();
  }

  @Override
  public void showFragment(Fragment fragment) {
    // Requests are dropped, not queued, so a fragment asked for while stopped is never shown.
    if (!isActive) {
      return;
    }
    FragmentHelper.replaceFragment(getSupportFragmentManager(), fragment, R.id.fragmentContainer);
  }

  /**
   * Builds the extras read by onCreate, including USER_ID; ENABLE_EDIT_AVATAR and FACEBOOK_TOKEN
   * are not set, so avatar editing defaults to true.
   */
  public static Intent buildLoginIntent(
      Context context,
      String phoneNumber,
      CountryModel countryModel,
      int userId,
      String appHash,
      AuthType authType) {
    Intent intent = new Intent(context, LoginPhoneActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("PHONE_NUMBER", phoneNumber);
    bundle.putInt("USER_ID", userId);
    bundle.putString("APP_HASH", appHash);
    bundle.putSerializable("SCREEN_ACTION", authType);
    bundle.putSerializable("COUNTRY_CODE", countryModel);
    intent.putExtras(bundle);
    return intent;
  }

  /**
   * Same as buildLoginIntent but without USER_ID, so onCreate leaves the user id at 0.
   */
  public static Intent buildRegisterIntent(
      Context context,
      String phoneNumber,
      CountryModel countryModel,
      String appHash,
      AuthType authType) {
    Intent intent = new Intent(context, LoginPhoneActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("PHONE_NUMBER", phoneNumber);
    bundle.putString("APP_HASH", appHash);
    bundle.putSerializable("SCREEN_ACTION", authType);
    bundle.putSerializable("COUNTRY_CODE", countryModel);
    intent.putExtras(bundle);
    return intent;
  }
}
