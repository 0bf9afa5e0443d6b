/*
 * Displays the shipper ranking screen. onCreate inflates the layout and places the fragment from
 * ShipperRankFragment.Companion.create() into its container. newIntent and launcher.createIntent
 * return the same plain intent with no extras.
 */
package lozi.loship_driver.screens.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.FragmentUtil;
import unnamed.ShipperRankFragment;

public final class ShipperRankingActivity extends BaseActivity {
    public static final class Launcher {
        public final Intent createIntent(Context context) {
            return new Intent(context, ShipperRankingActivity.class);
        }
    }

    public static final Intent newIntent(Context context) {
        // The launcher field is set during class initialisation, before any outside call to this
        // static method can run, so the delegation never sees null.
        return launcher.createIntent(context);
    }

    public static final ShipperRankingActivity.Launcher launcher = new ShipperRankingActivity.Launcher();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipper_ranking);
        FragmentUtil.replaceFragment(getSupportFragmentManager(), ShipperRankFragment.Companion.create(), R.id.fragment_container);
    }
}
