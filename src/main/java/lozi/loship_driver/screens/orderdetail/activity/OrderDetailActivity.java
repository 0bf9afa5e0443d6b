/*
 * Shows order details keyed by ORDER_CODE. Both first creation and onNewIntent go through
 * showOrderFromIntent, which adds one OrderDetailFragment for each intent carrying a code.
 * Fragments therefore stack in R.id.fragment_container, and onBackPressed removes them one at a
 * time, finishing only when a single fragment is left.
 */
package lozi.loship_driver.screens.orderdetail.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.FragmentNavigator;
import unnamed.OrderDetailFragment;

public final class OrderDetailActivity extends BaseActivity {

    @Override
    @SuppressLint("CheckResult")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        Intent intent = getIntent();
        // Skipped on recreation because the fragment manager restores the fragments already added.
        if (savedInstanceState == null) {
            showOrderFromIntent(intent);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reaching this instance adds another detail fragment on top of the ones
        // already shown.
        if (intent != null) {
            showOrderFromIntent(intent);
        }
    }

    public final void showOrderFromIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        // An intent with no extras, or with extras but no ORDER_CODE, leaves the screen unchanged.
        if (bundle == null) {
            return;
        }

        String orderCode = bundle.getString("ORDER_CODE");
        if (orderCode != null) {
            Fragment orderDetailFragment = OrderDetailFragment.Companion.newInstance(orderCode);
            FragmentNavigator.add(getSupportFragmentManager(), orderDetailFragment, R.id.fragment_container);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragmentList = fm.getFragments();

        // Example: after two orders are opened the list holds two fragments, so back removes the
        // last one, and the next back sees one and finishes. With an empty list, nothing happens.
        if (fragmentList.size() == 1) {
            finish();
        } else if (!fragmentList.isEmpty()) {
            int size = fragmentList.size() - 1;
            if (size >= 0) {
                Fragment fragment = fragmentList.get(size);
                // The removal is not added to the back stack, so a later back press cannot restore
                // the removed fragment.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(fragment);
                ft.commit();
            }
        }
    }
}
