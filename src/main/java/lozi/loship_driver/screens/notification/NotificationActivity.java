/*
 * Hosts a NotificationFragment in R.id.fragment_container, adding it only on first creation so a
 * recreated activity keeps the fragment the system restored.
 */
package lozi.loship_driver.screens.notification;

import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.FragmentNavigator;
import unnamed.NotificationFragment;

public class NotificationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        if (savedInstanceState == null) {
            NotificationFragment fragment = new NotificationFragment();
            FragmentNavigator.add(getSupportFragmentManager(), fragment, R.id.fragment_container);
        }
    }
}
