/*
 * Inflates its layout, makes the action bar's back button finish the activity and, on a first
 * launch, puts OrderNeedReportFraudFragment into the content panel.
 */
package lozi.loship_driver.screens.history.order_need_report;

import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;
import lozi.loship_driver.widget.ActionbarDriver;
import unnamed.FragmentNavigator;
import unnamed.OrderNeedReportFraudFragment;

/**
 * The orders still needing a fraud report (Manage tab row, push, notifications).
 */
public class OrderNeedReportFraudActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_need_report_fraud);
        ActionbarDriver actionBar = findViewById(R.id.actionBar);
        // The back arrow closes the screen without setting any result.
        actionBar.setBackListener(new ActionbarDriver.BackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        // Guarded so the fragment goes in only on a fresh start. After recreation the fragment
        // manager restores it, and a second copy would stack on top.
        if (savedInstanceState == null) {
            FragmentNavigator.add(getSupportFragmentManager(), OrderNeedReportFraudFragment.newInstance(), R.id.contentPanel);
        }
    }
}
