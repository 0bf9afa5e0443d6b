/*
 * Shows a policy page in a WebView under an action bar whose back button closes the screen.
 * onCreate inflates the layout, titles the bar and registers the back listener, then configures
 * the WebView before loading one fixed address. JavaScript and pop-up windows are allowed, and
 * default clients are set.
 */
package lozi.loship_driver.policy;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;
import lozi.loship_driver.widget.ActionbarUser;

public class PolicyActivity extends BaseActivity implements ActionbarUser.BackListener {

    public WebView webView;
    public ActionbarUser actionBar;

    /**
     * webView is assigned only in onCreate, so this must not run before it.
     */
    public void loadPage(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        actionBar=findViewById(R.id.action_bar);
        actionBar.setTitle(getString(R.string.login_policy));
        actionBar.setBackListener(this);

        ActionbarUser actionbarUser = (ActionbarUser) findViewById(R.id.action_bar);
        actionbarUser.setBackListener(this);

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        // With a WebViewClient set, links open inside this WebView rather than being handed to
        // another app. The WebChromeClient handles JavaScript UI such as new-window requests.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        loadPage("https://policy.example/quy-che/");
    }

    @Override
    public void onBack() {
        finish();
    }
}
