/*
 * Shows a web page inside a WebViewFragment. newIntent stores a title and a URL as extras under
 * BUNDLE_TITLE and BUNDLE_URL. onCreate reads them back under the same keys and hands them to the
 * fragment in the layout's container.
 */
package lozi.loship_driver.screens.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;

import unnamed.FragmentUtil;
import unnamed.WebViewFragment;

public class WebPageActivity extends BaseActivity {

    public static Intent newIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebPageActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_TITLE", title);
        bundle.putString("BUNDLE_URL", url);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        // getExtras() returns null for an intent with no extras, so this activity expects to be
        // started through newIntent. The keys must match the ones written there.
        String title = getIntent().getExtras().getString("BUNDLE_TITLE");
        String url = getIntent().getExtras().getString("BUNDLE_URL");
        FragmentUtil.replaceFragment(getSupportFragmentManager(), WebViewFragment.Companion.newInstance(title, url), R.id.fragment_container);
    }
}
