/*
 * Opens the wallet withdrawal screen for a WalletModel passed as the serializable extra
 * "wallet-value". It shows that model in a WalletFragment2.
 */
package lozi.loship_driver.screens.withdraw.activity;

import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;
import lozi.loship_driver.model.WalletModel;

import unnamed.FragmentHelper;
import unnamed.WalletFragment2;

public class WithdrawingActivity extends BaseActivity {

    public WalletModel wallet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawing);

        wallet = (WalletModel) getIntent().getSerializableExtra("wallet-value");

        // Without the wallet extra, the activity stays open with an empty fragment container.
        if (wallet == null) {
            return;
        }

        FragmentHelper.replaceFragment(getSupportFragmentManager(), WalletFragment2.newInstance(wallet), R.id.fragment_container);
    }
}
