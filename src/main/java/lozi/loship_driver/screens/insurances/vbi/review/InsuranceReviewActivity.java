/*
 * Hosts the VBI purchase review fragment in fragment_container.
 */
package lozi.loship_driver.screens.insurances.vbi.review;

import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.BuyInsuranceVbiReviewFragment;
import unnamed.FragmentHelper;

public final class InsuranceReviewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);

        // The fragment is added only on first creation; after recreation the fragment manager
        // brings back the one added before, so no duplicate is added.
        if (savedInstanceState == null) {
            BuyInsuranceVbiReviewFragment fragment = BuyInsuranceVbiReviewFragment.factory.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_container);
        }
    }
}
