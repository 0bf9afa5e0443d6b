/*
 * Hosts the verify flow's fragments. On creation it reads the avatar-edit setting, the
 * Facebook-register flag and the Facebook token from extras, registers itself with
 * AuthNavigatorHolder and asks the presenter to open the main screen. Registration is repeated in
 * onStart and cleared in onStop. Pressing back has the presenter clear any token before the
 * activity finishes.
 */
package lozi.ship.screen.auth.verify.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lozi.ship.common.activity.BaseActivityMVP;

import unnamed.AccountPresenter;
import unnamed.AuthNavigator;
import unnamed.AuthNavigatorHolder;
import unnamed.FragmentHelper;
import lozi.loship_driver.R;
import unnamed.VerifyPresenter;
import unnamed.VerifyView;

public class VerifyActivity extends BaseActivityMVP<VerifyPresenter>
    implements VerifyView, AuthNavigator {
  public boolean registerFacebookFlag = false;
  public String facebookToken;
  public boolean enableEditAvatar;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_verify);
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      enableEditAvatar = extras.getBoolean("ENABLE_EDIT_AVATAR", true);
      // Without extras, the flag stays false, the token null and avatar editing false, instead of
      // the defaults given here.
      registerFacebookFlag = extras.getBoolean("REGISTER_FACEBOOK_FLAG", false);
      facebookToken = extras.getString("FACEBOOK_TOKEN", "");
    }
    AuthNavigatorHolder.setNavigatorWithSession(this, enableEditAvatar, registerFacebookFlag, facebookToken);
    presenter.openMainScreen();
  }

  @Override
  public void onStart() {
    super.onStart();
    AuthNavigatorHolder.setNavigatorWithSession(this, enableEditAvatar, registerFacebookFlag, facebookToken);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onStop() {
    AuthNavigatorHolder.clearNavigator();
    super.onStop();
  }

  @Override
  public VerifyPresenter createPresenter() {
    return new AccountPresenter(this);
  }

  /**
   * Unlike LoginPhoneActivity, this replaces the fragment without checking whether the activity is
   * stopped.
   */
  @Override
  public void showFragment(Fragment fragment) {
    FragmentHelper.replaceFragment(getSupportFragmentManager(), fragment, R.id.fragmentContainer);
  }

  @Override
  public void onBackPressed() {
    presenter.clearTokenIfPresent();
    finish();
    super.onBackPressed();
  }
}
