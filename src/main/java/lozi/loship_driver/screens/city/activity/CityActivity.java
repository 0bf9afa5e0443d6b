package lozi.loship_driver.screens.city.activity;

import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.CityListFragment;
import unnamed.FragmentNavigator;

/**
 * Hosts the city picker. The chosen city comes back as this activity's result, under
 * "city-model".
 */
public class CityActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        if (savedInstanceState == null) {
            FragmentNavigator.replace(getSupportFragmentManager(), CityListFragment.newInstance(), R.id.fragment_container);
        }
    }
}
