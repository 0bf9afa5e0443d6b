/*
 * Hosts the profile edit screen. Each onCreate builds a ProfilePresenter bound to this activity,
 * inflates a layout with a fragment container and places a ProfileEditFragment into it. Other
 * screens get the start intent from the static launcher, which adds no extras.
 */
package lozi.loship_driver.screens.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivityMVP;

import unnamed.FragmentUtil;
import unnamed.ProfileEditFragment;
import unnamed.ProfilePresenter;
import unnamed.ProfileView;

public final class ProfileActivity extends BaseActivityMVP<ProfilePresenter> {
    public static final ProfileActivity.Launcher launcher = new ProfileActivity.Launcher();

    public static final class Launcher {
        public final Intent createIntent(Context context) {
            return new Intent(context, ProfileActivity.class);
        }
    }

    @Override
    public ProfilePresenter createPresenter() {
        return new ProfilePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because the replacement below targets
        // R.id.fragment_container, which is looked up in it.
        setContentView(R.layout.activity_profile_edit);
        FragmentUtil.replaceFragment(getSupportFragmentManager(), ProfileEditFragment.FACTORY.create(), R.id.fragment_container);
    }
}
