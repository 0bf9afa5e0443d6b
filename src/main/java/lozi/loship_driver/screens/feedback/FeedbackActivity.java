/*
 * Inflates the feedback layout and, on a first launch only, places FeedbackFragment in the
 * container.
 */
package lozi.loship_driver.screens.feedback;

import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.FeedbackFragment;
import unnamed.FragmentNavigator;

/**
 * Hosts the ratings the shipper received.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Skipped on restore, because the fragment manager brings back the fragment that was
        // there.
        if (savedInstanceState == null) {
            FragmentNavigator.replace(getSupportFragmentManager(), FeedbackFragment.newInstance(), R.id.fragment_container);
        }
    }
}
