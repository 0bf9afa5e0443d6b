/*
 * Hosts the return-request flow for one order. The factory stores the OrderModel as a Serializable
 * extra under ORDER_ID, and onCreate casts it back and hands it to ReturnOrderFragment. Back
 * presses let the base class pop fragments first, and the activity finishes once the back stack is
 * empty.
 */
package lozi.loship_driver.screens.orderdetail.return_request;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;
import lozi.loship_driver.model.OrderModel;

import androidx.fragment.app.FragmentManager;

import unnamed.FragmentNavigator;
import unnamed.ReturnOrderFragment;

public final class RequestReturnActivity extends BaseActivity {

    public static final RequestReturnIntentFactory factory = new RequestReturnIntentFactory();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_return_order);

        OrderModel order = (OrderModel) getIntent().getSerializableExtra("ORDER_ID");
        // With no order, the layout shows without a fragment. On recreation, the fragment the
        // system restored is kept.
        if (order == null || savedInstanceState != null) {
            return;
        }

        ReturnOrderFragment fragment = ReturnOrderFragment.Companion.newInstance(order);
        FragmentNavigator.add(getSupportFragmentManager(), fragment, R.id.fragment_container);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        FragmentManager fm = getSupportFragmentManager();

        // Example: with one entry pushed, super pops it, the count drops to 0 and the activity
        // closes instead of leaving only the base fragment.
        if (fm.getBackStackEntryCount() ==  0) {
            finish();
        }
    }

    public static final class RequestReturnIntentFactory {
        public final Intent createIntent(Activity from, OrderModel order) {
            Intent intent = new Intent(from, RequestReturnActivity.class);
            intent.putExtra("ORDER_ID", order);
            return intent;
        }
    }
}
