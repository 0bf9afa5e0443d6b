/*
 * Hosts a CitizenCardPhotoFragment built from the OrderCitizenCard passed in the intent.
 * createIntent stores the card under the same key that onCreate reads, so that is how this screen
 * should be started.
 */
package lozi.loship_driver.screens.advance.citizen_card_photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;
import lozi.loship_driver.model.order_citizen_card.OrderCitizenCard;

import unnamed.CitizenCardPhotoFragment;
import unnamed.FragmentNavigator;

public class CitizenCardPhotoActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so back never pops a fragment back stack here and always
        // closes the screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the order navigation layout, which supplies fragment_container.
        setContentView(R.layout.activity_order_navigation);

        // Runs on every onCreate, including restore, so a fresh fragment replaces any restored
        // one. A missing extra casts to null and the fragment receives null.
        CitizenCardPhotoFragment citizenCardPhotoFragment = CitizenCardPhotoFragment.newInstance((OrderCitizenCard) getIntent().getSerializableExtra("BUNDLE_ORDER_CITIZEN_CARD"));
        FragmentNavigator.replace(getSupportFragmentManager(), citizenCardPhotoFragment, R.id.fragment_container);
    }

    public static Intent createIntent(Activity from, OrderCitizenCard orderCitizenCard) {
        Intent intent = new Intent(from, CitizenCardPhotoActivity.class);
        intent.putExtra("BUNDLE_ORDER_CITIZEN_CARD", orderCitizenCard);
        return intent;
    }
}
