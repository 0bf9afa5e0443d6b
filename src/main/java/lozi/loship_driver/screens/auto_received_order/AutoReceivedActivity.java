/*
 * Activity that puts AutoReceivedOrderFragment into the fragment_container of the
 * activity_fragment layout. createIntent builds the explicit intent that opens it.
 */
package lozi.loship_driver.screens.auto_received_order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;
import unnamed.AutoReceivedOrderFragment;
import unnamed.FragmentNavigator;

/**
 * Hosts the auto-accept setting screen (from the Profile tab).
 */
public class AutoReceivedActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, AutoReceivedActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // After recreation the FragmentManager already restores the earlier fragment. The add
        // therefore runs only when savedInstanceState is null; otherwise a second copy could stack
        // in fragment_container.
        if (savedInstanceState == null) {
            FragmentNavigator.add(getSupportFragmentManager(), AutoReceivedOrderFragment.Companion.newInstance(), R.id.fragment_container);
        }
    }
}
