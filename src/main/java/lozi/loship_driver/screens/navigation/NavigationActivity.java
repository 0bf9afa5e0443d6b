/*
 * Opens navigation toward an eatery. newIntent stores the EateryViewModel as a Parcelable extra
 * under BUNDLE_DATA_ADDRESS, and onCreate reads it back under the same key to build an
 * EateryNavigationFragment. Both places must use the same key, and back always finishes the
 * activity.
 */
package lozi.loship_driver.screens.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;
import lozi.loship_driver.viewmodel.EateryViewModel;

import unnamed.EateryNavigationFragment;
import unnamed.FragmentNavigator;

public class NavigationActivity extends BaseActivity {

    public static Intent newIntent(Activity from, EateryViewModel eatery) {
        Intent intent = new Intent(from, NavigationActivity.class);
        intent.putExtra("BUNDLE_DATA_ADDRESS", eatery);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_navigation);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the one already added, so adding again would put a second copy in the
        // container.
        if (savedInstanceState == null) {
            EateryViewModel eatery = getIntent().getParcelableExtra("BUNDLE_DATA_ADDRESS");
            EateryNavigationFragment fragment = EateryNavigationFragment.newInstance(eatery);
            FragmentNavigator.add(getSupportFragmentManager(), fragment, R.id.fragment_container);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
