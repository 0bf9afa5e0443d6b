/*
 * Hosts the insurance purchase fragment in fragment_container.
 */
package lozi.loship_driver.screens.insurances.review;

import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.BuyInsuranceFragment;
import unnamed.FragmentHelper;

public final class InsuranceReviewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        // After recreation the fragment manager restores the fragment added earlier, so adding
        // another here would stack a second copy.
        if (savedInstanceState != null) return;

        BuyInsuranceFragment fragment = BuyInsuranceFragment.FACTORY.newInstance();
        FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_container);
    }
}
