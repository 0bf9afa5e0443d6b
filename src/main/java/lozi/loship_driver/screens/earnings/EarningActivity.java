/*
 * Shows the earnings screen. onCreate inflates the layout, makes this activity the action bar's
 * back listener and, on a first launch, puts EarningFragment into the container. Back on the
 * action bar finishes the activity. Callers build the launch intent through the static Factory.
 */
package lozi.loship_driver.screens.earnings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;
import lozi.loship_driver.widget.ActionbarDriver;

import unnamed.EarningFragment;
import unnamed.FragmentNavigator;

/**
 * The driver's earnings by day, week and month (EarningFragment), opened from the wallet tab.
 */
public final class EarningActivity extends BaseActivity implements ActionbarDriver.BackListener {
    public static final Factory Companion = new Factory();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning);
        ((ActionbarDriver) findViewById(R.id.actionBar)).setBackListener(this);
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // itself, and placing another would stack a second one.
        if (savedInstanceState == null) {
            FragmentNavigator.replace(getSupportFragmentManager(), EarningFragment.companion.newInstance(), R.id.fragment_container);
        }
    }

    @Override
    public void onBack() {
        finish();
    }

    public static final class Factory {
        public final Intent newIntent(Activity from) {
            return new Intent(from, EarningActivity.class);
        }
    }
}
