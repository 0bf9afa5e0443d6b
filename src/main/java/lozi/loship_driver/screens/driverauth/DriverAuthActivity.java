package lozi.loship_driver.screens.driverauth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivityMVP;
import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.screens.main.activity.MainActivity;

import unnamed.FragmentUtil;
import unnamed.ShipperLockFragment;
import unnamed.ShipperPresenter;
import unnamed.ShipperPresenterContract;
import unnamed.ShipperRegistFragment;
import unnamed.ShipperScreen;
import unnamed.ShipperTrialFragment;

/**
 * The account gate. It opens with the session's token and profile, lets ShipperPresenter check the
 * shipper record behind them, and then either goes home or keeps the driver here on the screen
 * that fits: the lock screen (locked, or a fine to pay), the trial info screen (inactive trial
 * shipper) or the trial registration (no shipper record could be read).
 */
public class DriverAuthActivity extends BaseActivityMVP<ShipperPresenterContract> implements ShipperScreen {
    public static final String EXTRA_ACCESS_TOKEN = "ACCESS_TOKEN";
    public static final String EXTRA_PROFILE = "PROFILE_DATA";

    public View loadingView;

    public static Intent createIntent(Context context, String accessToken, ProfileModel profile) {
        Intent intent = new Intent(context, DriverAuthActivity.class);
        intent.putExtra(EXTRA_ACCESS_TOKEN, accessToken);
        intent.putExtra(EXTRA_PROFILE, profile);
        return intent;
    }

    @Override
    public ShipperPresenterContract createPresenter() {
        return new ShipperPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_auth);
        loadingView = findViewById(R.id.pb_loading);
        String token = getIntent().getStringExtra(EXTRA_ACCESS_TOKEN);
        ProfileModel profile = (ProfileModel) getIntent().getSerializableExtra(EXTRA_PROFILE);
        presenter.setCredentials(token, profile);
        presenter.loadProfile();
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showLocked(ShipperModel shipper) {
        FragmentUtil.replaceFragment(getSupportFragmentManager(), ShipperLockFragment.companion.newInstance(shipper), R.id.fragment_container);
    }

    @Override
    public void showInactive(ShipperModel shipper) {
        FragmentUtil.replaceFragment(getSupportFragmentManager(), ShipperTrialFragment.FACTORY.newInstance(shipper), R.id.fragment_container);
    }

    @Override
    public void navigateToHome() {
        startActivity(MainActivity.createIntent(this));
        finish();
    }

    @Override
    public void showProfile(ProfileModel profile) {
        FragmentUtil.replaceFragment(getSupportFragmentManager(), ShipperRegistFragment.Companion.newInstance(profile), R.id.fragment_container);
    }
}
