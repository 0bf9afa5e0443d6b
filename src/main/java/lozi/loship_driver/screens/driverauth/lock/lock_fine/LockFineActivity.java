package lozi.loship_driver.screens.driverauth.lock.lock_fine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;
import lozi.loship_driver.model.ShipperModel;

import unnamed.ActivityResultRouter;
import unnamed.FragmentNavigator;
import unnamed.PaymentLauncher;
import unnamed.ReviewFineFragment;

/**
 * Paying the fine that locks the account: hosts the fine review for the shipper it is given. The
 * review leaves result 1234 once the fine is paid (or registered for payment at the office), which
 * makes the lock screen ask the server again whether the account is unlocked.
 */
public final class LockFineActivity extends BaseActivity {
    public static final String EXTRA_SHIPPER = "SHIPPER_MODEL";
    public static final Launcher launcher = new Launcher();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_fine);
        if (savedInstanceState == null) {
            ShipperModel shipper = (ShipperModel) getIntent().getSerializableExtra(EXTRA_SHIPPER);
            FragmentNavigator.replace(getSupportFragmentManager(), ReviewFineFragment.Companion.newInstance(shipper), R.id.fragment_container);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The wallet apps answer the activity; the fragment on screen (MoMo) and the ZaloPay handler
        // each take the answers to the requests they started.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == ActivityResultRouter.RequestCode.PayOrder.toRequestCode()) {
            PaymentLauncher.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static final class Launcher {
        public final Intent createIntent(Activity from, ShipperModel shipperModel) {
            Intent intent = new Intent(from, LockFineActivity.class);
            intent.putExtra(EXTRA_SHIPPER, shipperModel);
            return intent;
        }
    }
}
