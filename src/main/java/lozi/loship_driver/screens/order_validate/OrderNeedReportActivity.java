/*
 * Shows the report screen for one transaction. Companion.newIntent puts the transaction id under
 * TRANS_ID, and onCreate reads it back to build OrderNeedValidationFragment and wires the action
 * bar back button to finish. findCachedView memoises findViewById results per id in a map created
 * on first use.
 */
package lozi.loship_driver.screens.order_validate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;
import lozi.loship_driver.widget.ActionbarDriver;

import unnamed.FragmentNavigator;
import unnamed.OrderNeedValidationFragment;

public final class OrderNeedReportActivity extends BaseActivity {

    public static final OrderNeedReportIntentFactory Companion = new OrderNeedReportIntentFactory();
    /**
     * Maps a view id to its View. It stays null until the first findCachedView call.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_need_report);

        ((ActionbarDriver) findCachedView(R.id.actionBar)).setBackListener(new ActionbarDriver.BackListener() {
            @Override
            public final void onBack() {
                OrderNeedReportActivity.this.finish();
            }
        });

        if (savedInstanceState == null) {
            // getIntExtra falls back to 0 when no TRANS_ID was supplied, for example when the
            // activity is started without the factory.
            OrderNeedValidationFragment fragment = OrderNeedValidationFragment.companion.newInstance(getIntent().getIntExtra("TRANS_ID", 0));
            FragmentNavigator.add(getSupportFragmentManager(), fragment, R.id.contentPanel);
        }
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed to Integer for the lookup. A null from findViewById is stored, but
        // it still reads as a miss, so that id is looked up again next time. Example: the first
        // call with R.id.actionBar misses and stores the view, and the second returns it from the
        // map.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class OrderNeedReportIntentFactory {
        public final Intent newIntent(Activity from, int transId) {
            Intent intent = new Intent(from, OrderNeedReportActivity.class);
            intent.putExtra("TRANS_ID", transId);
            return intent;
        }
    }
}
