/*
 * Shows the COVID vaccine update screen by loading an UpdateVaccineCovidFragment into the layout's
 * fragment container. Callers build the start intent with newIntent, which delegates to the static
 * launcher and carries no extras.
 */
package lozi.loship_driver.screens.profile.covid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.FragmentUtil;
import unnamed.ProfileView;
import unnamed.UpdateVaccineCovidFragment;

public final class CovidVaccineActivity extends BaseActivity {

    public static final Intent newIntent(Context context) {
        return launcher.createIntent(context);
    }

    public static final CovidVaccineActivity.Launcher launcher = new CovidVaccineActivity.Launcher();

    public static final class Launcher {
        public final Intent createIntent(Context context) {
            return new Intent(context, CovidVaccineActivity.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccine);
        // A new fragment instance is requested on every onCreate, including when the activity is
        // recreated.
        FragmentUtil.replaceFragment(getSupportFragmentManager(), UpdateVaccineCovidFragment.companion.newInstance(), R.id.fragment_container);
    }
}
