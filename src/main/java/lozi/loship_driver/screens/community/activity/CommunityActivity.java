package lozi.loship_driver.screens.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.CommunityListFragment;
import unnamed.FragmentNavigator;

/**
 * Hosts the community's best ratings; with a rating id it also opens that rating.
 */
public class CommunityActivity extends BaseActivity {
    public static final String EXTRA_RATING_ID = "RATING_ID";

    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);
        if (savedInstanceState == null) {
            int ratingId = getIntent().getIntExtra(EXTRA_RATING_ID, -1);
            FragmentNavigator.replace(getSupportFragmentManager(), CommunityListFragment.newInstance(ratingId), R.id.fragment_container);
        }
    }

    /**
     * The intents its callers open it with.
     */
    public static final class Companion {
        public Intent newIntent(Context context) {
            return new Intent(context, CommunityActivity.class);
        }

        /**
         * The list, with the rating of this id open on top.
         */
        public Intent newIntent(Context context, int ratingId) {
            return newIntent(context).putExtra(EXTRA_RATING_ID, ratingId);
        }

        public Intent createIntent(Context context) {
            return newIntent(context);
        }

        /**
         * The page of one rating, by its id.
         */
        public Intent createIntentForPage(Context context, int ratingId) {
            return newIntent(context, ratingId);
        }
    }
}
