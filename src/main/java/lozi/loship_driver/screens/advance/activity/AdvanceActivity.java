package lozi.loship_driver.screens.advance.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.AdvanceNavigator;
import unnamed.FragmentUtils;
import unnamed.p90;

public class AdvanceActivity extends BaseActivity {

    public p90 disposables3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance);

        disposables3 = new p90();
        // Subscribing between prepare() and start() means changes emitted from start() onward
        // already reach showFragment.
        AdvanceNavigator.prepare();
        disposables3.b(AdvanceNavigator.fragmentChanges().P(this::showFragment));
        AdvanceNavigator.start();
    }

    /**
     * Each emitted fragment is shown in R.id.fragment_container.
     */
    private void showFragment(Fragment curFragment) throws Exception {
        FragmentUtils.showFragment(getSupportFragmentManager(), curFragment, R.id.fragment_container);
    }
}
