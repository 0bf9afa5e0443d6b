/*
 * Copies ORDER_CODE from the launch intent into the arguments of a new OrderStandbyFragment and
 * adds it on first creation, reusing the order detail layout.
 */
package lozi.loship_driver.screens.orderstandby.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.FragmentNavigator;
import unnamed.OrderStandbyFragment;

public class OrderStandbyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        // The launch intent must carry extras, since getString is called on the bundle directly.
        String orderCode = getIntent().getExtras().getString("ORDER_CODE");

        Bundle bundle = new Bundle();
        bundle.putString("ORDER_CODE", orderCode);
        Fragment fragment = new OrderStandbyFragment();
        fragment.setArguments(bundle);

        // The fragment is built on every onCreate but added only the first time, so a recreated
        // activity keeps the one the system restored.
        if (savedInstanceState == null) {
            FragmentNavigator.add(getSupportFragmentManager(), fragment, R.id.fragment_container);
        }
    }
}
