/*
 * Builds a title-and-URL intent through a static launcher. On creation it passes both values to a
 * WebViewFragment placed in the layout's container. The layout, extra keys and fragment are the
 * same as in WebPageActivity; only the target class differs, and newIntent simply delegates to the
 * launcher.
 */
package lozi.loship_driver.screens.web.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.FragmentUtil;
import unnamed.WebViewFragment;

public final class WebPageAuthActivity extends BaseActivity {

    public static final Intent newIntent(Context context, String title, String url) {
        return launcher.createIntent(context, title, url);
    }

    public static final WebPageAuthActivity.Launcher launcher = new WebPageAuthActivity.Launcher();

    public static final class Launcher {
        /**
         * The bundle keys written here must stay identical to the ones read in onCreate, or the
         * fragment receives null title and URL.
         */
        public final Intent createIntent(Context context, String title, String url) {
            Intent intent = new Intent(context, WebPageAuthActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_TITLE", title);
            bundle.putString("BUNDLE_URL", url);
            intent.putExtras(bundle);

            return intent;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        // getExtras() returns null when the intent carries no extras, so the activity relies on
        // being started with an intent from the launcher.
        String title = getIntent().getExtras().getString("BUNDLE_TITLE");
        String url = getIntent().getExtras().getString("BUNDLE_URL");
        FragmentUtil.replaceFragment(getSupportFragmentManager(), WebViewFragment.Companion.newInstance(title, url), R.id.fragment_container);
    }
}
