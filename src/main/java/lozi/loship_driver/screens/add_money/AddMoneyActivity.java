/*
 * Hosts the add-money flow in one fragment container, starting with package selection. Activity
 * results go first to the fragment currently in the container and then to PaymentLauncher, so both
 * see every result. Leaving from the success fragment marks the activity RESULT_OK. Callers build
 * the intent through the static createIntent, which delegates to the shared Launcher instance.
 */
package lozi.loship_driver.screens.add_money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.AddCashMoneySuccessFragment;
import unnamed.FragmentUtils;
import unnamed.PaymentLauncher;
import unnamed.SelectPackageFragment;
import unnamed.FragmentNavigator;

public final class AddMoneyActivity extends BaseActivity {

    public static final Launcher launcher = new Launcher();
    public static final Intent createIntent(Activity from) {
        return AddMoneyActivity.launcher.createIntent(from);
    }

    /**
     * The fragment call is skipped when the container is empty, but PaymentLauncher receives the
     * result either way.
     */
    @Override
    public void onActivityResult(int requestCode, int resultOk, Intent data) {
        super.onActivityResult(requestCode, resultOk, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (fragment != null)
            fragment.onActivityResult(requestCode, resultOk, data);

        PaymentLauncher.onActivityResult(requestCode, resultOk, data);
    }

    @Override
    public void onBackPressed() {
        // Setting RESULT_OK before finishing lets the starting activity see success when the user
        // leaves from the success fragment; super.onBackPressed still runs afterwards.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AddCashMoneySuccessFragment) {
            setResult(Activity.RESULT_OK);
            finish();
        }

        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_money);

        // Package selection is always the first fragment. It is shown only on a fresh start;
        // on restore, the fragment the system brings back is kept.
        if (savedInstanceState == null)
            FragmentNavigator.replace(getSupportFragmentManager(), SelectPackageFragment.Companion.newInstance(), R.id.fragment_container);
    }

    /**
     * Builds a plain explicit intent with no extras, because this activity reads nothing from its
     * intent.
     */
    public static final class Launcher {
        public final Intent createIntent(Activity from) {
            return new Intent(from, AddMoneyActivity.class);
        }
    }
}
