/*
 * Opens the referral sharing screen and hosts a ShareReferralFragment built with this activity as
 * its argument. Unlike the other launchers, createIntent accepts only an Activity, not any
 * Context, so this screen is started from another activity.
 */
package lozi.loship_driver.screens.referral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.FragmentUtil;
import unnamed.ShareReferralFragment;

public final class ReferralHomeActivity extends BaseActivity {
    public static final class Launcher {
        public final Intent createIntent(Activity from) {
            return new Intent(from, ReferralHomeActivity.class);
        }
    }

    public static final Intent newIntent(Activity from) {
        return launcher.createIntent(from);
    }

    public static final ReferralHomeActivity.Launcher launcher = new ReferralHomeActivity.Launcher();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        // The fragment factory receives the activity itself, so the fragment is created only after
        // super.onCreate and setContentView have run.
        FragmentUtil.replaceFragment(getSupportFragmentManager(), ShareReferralFragment.Companion.newInstance(this), R.id.fragment_container);
    }
}
