/*
 * Shows a photo for an order item. newIntent packs the path, dish name and IS_LOSEND flag as
 * extras, and onCreate reads the same three keys into OrderPhotoFragment.newInstance. Back closes
 * the activity directly.
 */
package lozi.loship_driver.screens.orderphoto.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.FragmentNavigator;
import unnamed.OrderPhotoFragment;

public class OrderPhotoActivity extends BaseActivity {

    public static Intent newIntent(Activity from, String path, String nameDish, boolean losend) {
        Intent intent = new Intent(from, OrderPhotoActivity.class);
        intent.putExtra("NAME_DISH", nameDish);
        intent.putExtra("PATH", path);
        intent.putExtra("IS_LOSEND", losend);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_photo);

        String path = getIntent().getStringExtra("PATH");
        String nameDish = getIntent().getStringExtra("NAME_DISH");
        // A missing flag defaults to false, and missing strings come back as null.
        boolean isLoSend = getIntent().getBooleanExtra("IS_LOSEND", false);

        // replace runs on every onCreate, so after recreation a new fragment built from the same
        // intent extras takes the container's place.
        FragmentNavigator.replace(getSupportFragmentManager(), OrderPhotoFragment.newInstance(path, nameDish, isLoSend), R.id.fragment_container);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
