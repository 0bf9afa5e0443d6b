/*
 * Shows an insurance list inside fragment_container and picks which one from boolean extras on the
 * launching intent. Callers build that intent with the static factory methods, which write the
 * same extra keys that onCreate reads. The VBI list is used when OPEN_VIB is set; otherwise the
 * regular list is used, in its result mode if GET_RESULT is set. Activity results go first to the
 * fragment in the container and then to PaymentLauncher.
 */
package lozi.loship_driver.screens.insurances;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.FragmentHelper;
import unnamed.InsuranceListFragment;
import unnamed.InsuranceVbiListFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PaymentLauncher;

public final class InsuranceActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);

        InsuranceListFragment fragment;
        // OPEN_VIB is checked first, so an intent carrying both flags opens the VBI list and
        // GET_RESULT is never read.
        if (getIntent().getBooleanExtra(INTENT_OPEN_VIB, false)) {
            InsuranceVbiListFragment vbiListFragment = InsuranceVbiListFragment.Companion.newInstance();
            FragmentHelper.replaceFragment(getSupportFragmentManager(), vbiListFragment, R.id.fragment_container);

        } else {
            // A missing extra reads as false, so createGetResultIntent(from, false) gets the same
            // plain list as an intent with no extras.
            if (getIntent().getBooleanExtra(INTENT_GET_RESULT, false)) {
                fragment = InsuranceListFragment.Companion.newInstanceWithResult();
            } else {
                fragment = InsuranceListFragment.Companion.newInstance();
            }

            FragmentHelper.replaceFragment(getSupportFragmentManager(), fragment, R.id.fragment_container);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This activity handles no results itself and hands them to whatever fragment sits in the
        // container; the lookup is null when nothing has been placed there, and forwarding is then
        // skipped.
        final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }

        // PaymentLauncher receives every result after the fragment, whether or not a fragment was
        // found; any filtering by request code is up to it.
        PaymentLauncher.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * These keys tie the factory methods to onCreate; renaming one side alone makes the flags read
     * as false.
     */
    private static final String INTENT_OPEN_VIB = "OPEN_VIB";
    private static final String INTENT_GET_RESULT = "GET_RESULT";

    /**
     * Static forwarders let Java callers write InsuranceActivity.createOpenVibIntent(...) instead
     * of going through Companion.
     */
    public static Intent createOpenVibIntent(Activity from) {
        return Companion.createOpenVibIntent(from);
    }

    public static Intent createGetResultIntent(Activity from, boolean getResult) {
        return Companion.createGetResultIntent(from, getResult);
    }

    public static final Companion Companion = new Companion();
    public static final class Companion {
        public final Intent createOpenVibIntent(Activity from) {
            // Throws if from is null, before any intent is built.
            Intrinsics.checkParameterIsNotNull(from, "from");
            Intent intent = new Intent(from, InsuranceActivity.class).putExtra(INTENT_OPEN_VIB, true);
            Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(from, InsuranceAc\u2026ra(INTENT_OPEN_VIB, true)");
            return intent;
        }

        public final Intent createGetResultIntent(Activity from, boolean getResult) {
            Intrinsics.checkParameterIsNotNull(from, "from");
            // getResult is stored as given, so false behaves exactly like an absent flag.
            Intent intent = new Intent(from, InsuranceActivity.class).putExtra(INTENT_GET_RESULT, getResult);
            Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(from, InsuranceAc\u2026.GET_REULT, resultResult)");
            return intent;
        }
    }
}
