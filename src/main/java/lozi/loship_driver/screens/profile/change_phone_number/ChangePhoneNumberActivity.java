/*
 * Runs the change-phone-number flow, beginning at a password check. onCreate puts a
 * VerifyPasswordFragment into the container and records it on the back stack. Both the system back
 * button and the action bar's back arrow go through onBackPressed, which finishes the activity
 * once popping leaves no fragment.
 */
package lozi.loship_driver.screens.profile.change_phone_number;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;
import lozi.loship_driver.widget.ActionbarDriver;

import unnamed.VerifyPasswordFragment;

public final class ChangePhoneNumberActivity extends BaseActivity implements ActionbarDriver.BackListener {

    public ActionbarDriver actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_number);

        actionBar = findViewById(R.id.actionBar);
        // Registering this activity routes the action bar's back arrow to onBack, so it behaves
        // exactly like the system back button.
        actionBar.setBackListener(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, new VerifyPasswordFragment());
        // Because the first fragment is on the back stack, the first back press only pops it
        // instead of closing the activity.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // An empty fragment list after the pop means the flow has no step left to show, so the
        // activity closes itself instead of showing a blank container.
        if (getSupportFragmentManager().getFragments().isEmpty()) {
            finish();
        }
    }

    @Override
    public void onBack() {
        onBackPressed();
    }
}
