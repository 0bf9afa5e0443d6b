/*
 * Works like AdvancePlaceActivity but on the withdraw layout. It wires the same five button ids to
 * the same string resources, so a tap opens that address through a maps search URL. The action bar
 * back arrow finishes the activity.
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

public class WithdrawPlaceActivity extends BaseActivity implements ActionbarDriver.BackListener, View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_place);

        ActionbarDriver actionBar = findViewById(R.id.actionBar);
        actionBar.setBackListener(this);

        // The withdraw layout must define these btn_advance_place_ids, since each findViewById
        // result is used directly.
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

    /**
     * This pointer capture callback is overridden with an empty body, so capture changes have no
     * effect here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
