/*
 * Hosts the my-location screen. onCreate inflates the layout and puts a MyLocationFragment into
 * R.id.container. Callers build the launch intent through newIntent, which hands off to the single
 * shared factory instance.
 */
package lozi.loship_driver.screens.my_location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.FragmentNavigator;
import unnamed.MyLocationFragment;

public final class MyLocationActivity extends BaseActivity {

    public static final MyLocationIntentFactory factory = new MyLocationIntentFactory();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_location);

        // replace swaps out whatever the container holds. After recreation, the fragment the
        // system restored is therefore replaced by a new one.
        FragmentNavigator.replace(getSupportFragmentManager(), MyLocationFragment.Factory.create(), R.id.container);
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole activity rather than popping any fragment back stack.
        finish();
    }

    public static final class MyLocationIntentFactory {

        public final Intent createIntent(Context from) {
            return new Intent(from, MyLocationActivity.class);
        }
    }

    public static final Intent newIntent(Context from) {
        return factory.createIntent(from);
    }

}
