/*
 * Lists fixed addresses by city. In onClick, each of five buttons maps to a string resource
 * holding an address, which openMap turns into a maps search URL and opens with ACTION_VIEW. The
 * action bar back arrow finishes the activity through the BackListener callback.
 */
package lozi.loship_driver.screens.place;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;
import lozi.loship_driver.widget.ActionbarDriver;

import unnamed.AppResources2;

public class AdvancePlaceActivity extends BaseActivity implements ActionbarDriver.BackListener, View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_place);

        ActionbarDriver actionBar = findViewById(R.id.actionBar);
        actionBar.setBackListener(this);

        findViewById(R.id.btn_advance_place_danang).setOnClickListener(this);
        findViewById(R.id.btn_advance_place_hanoi).setOnClickListener(this);
        findViewById(R.id.btn_advance_place_hcm).setOnClickListener(this);
        findViewById(R.id.btn_advance_place_cantho).setOnClickListener(this);
        findViewById(R.id.btn_advance_place_bienhoa).setOnClickListener(this);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click from any view other than the five buttons matches no case and does nothing.
        switch (id) {
            case R.id.btn_advance_place_danang:
                openMap(AppResources2.getString(R.string.activity_driverauth_shipperLockedTrialDeDaNangAddress));
                break;
            case R.id.btn_advance_place_hanoi:
                openMap(AppResources2.getString(R.string.activity_withdrawing_address_carer_hanoi_address));
                break;
            case R.id.btn_advance_place_hcm:
                openMap(AppResources2.getString(R.string.activity_advance_place_address_city));
                break;
            case R.id.btn_advance_place_cantho:
                openMap(AppResources2.getString(R.string.activity_driverauth_shipperLockedTrialDesCanThoAddress));
                break;
            case R.id.btn_advance_place_bienhoa:
                openMap(AppResources2.getString(R.string.activity_driverauth_shipperLockedTrialDesBienHoaAddress));
                break;

        }
    }


    public final void openMap(String strLoc){
        strLoc = "http://maps.google.co.in/maps?q=" + strLoc;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strLoc)));
    }
}
