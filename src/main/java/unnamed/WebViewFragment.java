package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import lozi.loship_driver.R;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Shows url in a WebView under title. Both values come from the arguments written by
 * Companion.newInstance.
 */
public final class WebViewFragment extends BaseFragment implements View.OnClickListener {


    public String title;
    public String url;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final TextView titleView = (TextView) getViewById(R.id.titleText);
        if (titleView != null) {
            titleView.setText(title);
        }
        UiExtensionsKt.setOnClickAction((ImageView) getViewById(R.id.closeImage), new FinishActivityAction());
        final WebView webView2 = (WebView) getViewById(ViewIds.webView);
        // Matching download links are sent to an ACTION_VIEW intent instead of being loaded in
        // this WebView.
        webView2.setWebViewClient(new WebViewClient() {
            // Also checked here because loadUrl calls never pass through shouldOverrideUrlLoading.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);

                if (url != null) {
                    boolean valueOf = lb1.z(url, "s/covid19/profile/download", false, 2, null);

                    if (valueOf) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        FragmentActivity activity = F7();
                        String str = "";
                        String it = activity != null ? BrowserUtils.getBrowserPackageName(activity) : null;
                        if (it == null) {
                            it = str;
                        }
                        // An empty package name leaves the intent implicit, so the system chooses
                        // the handler.
                        valueOf = it.length() > 0;
                        if (valueOf) {
                            intent.setPackage(it);
                        }

                        X9(intent);
                    }
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                boolean valueOf;
                String str;

                if (request != null) {
                    Uri uri = request.getUrl();
                    if (uri != null) {
                        String it = uri.toString();
                        if (it != null) {
                            valueOf = lb1.z(it, "s/covid19/profile/download", false, 2, null);
                            if (valueOf) {
                                if (request.getUrl() != null) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(request.getUrl().toString()));
                                    FragmentActivity activity = F7();
                                    str = "";
                                    String it2 = activity != null ? BrowserUtils.getBrowserPackageName(activity) : null;
                                    if (it2 == null) {
                                        it2 = str;
                                    }
                                    valueOf = it2.length() > 0;
                                    if (valueOf) {
                                        intent.setPackage(it2);
                                    }

                                    X9(intent);
                                }
                                // Returning true keeps the WebView from loading the link itself,
                                // even when no intent was built.
                                return true;
                            }
                        }
                    }
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        final WebView webView3 = (WebView) getViewById(ViewIds.webView);
        webView3.setWebChromeClient(new WebChromeClient());
        ((WebView) getViewById(ViewIds.webView)).clearCache(true);
        ((WebView) getViewById(ViewIds.webView)).clearHistory();
        // The clearCache call above empties the cache shared by every WebView in the app, disk
        // files included.
        final WebView web_view4 = (WebView) getViewById(ViewIds.webView);
        web_view4.getSettings().setSupportZoom(true);
        final WebView web_view5 = (WebView) getViewById(ViewIds.webView);
        WebSettings settings = web_view5.getSettings();
        settings.setBuiltInZoomControls(true);
        final WebView web_view6 = (WebView) getViewById(ViewIds.webView);
        final WebSettings settings2 = web_view6.getSettings();
        settings2.setDisplayZoomControls(false);
        final WebView web_view7 = (WebView) getViewById(ViewIds.webView);
        final WebSettings settings3 = web_view7.getSettings();
        settings3.setJavaScriptEnabled(true);
        final WebView web_view8 = (WebView) getViewById(ViewIds.webView);
        final WebSettings settings4 = web_view8.getSettings();
        settings4.setJavaScriptCanOpenWindowsAutomatically(true);

        // These headers go only with this loadUrl request, not with subresources or later
        // navigations.
        Map<String, String> extraHeaders = new HashMap<>();

        LoshipPreferences pd = LoshipPreferences.getInstance();
        String accessToken = pd.getAccessToken();
        extraHeaders.put("X-Access-Token", accessToken);

        final WebView web_view9 = (WebView) getViewById(ViewIds.webView);

        setWideViewMode(web_view9, true);
        ((WebView) getViewById(ViewIds.webView)).loadUrl(url, extraHeaders);
    }

    @Override
    public void J8(Bundle savedInstanceState) {
        super.J8(savedInstanceState);

        // Keys must match those written in Companion.newInstance. A missing bundle leaves both
        // fields null.
        title = (K7() != null) ? K7().getString("BUNDLE_TITLE") : null;
        url = (K7() != null) ? K7().getString("BUNDLE_URL") : null;
    }

    @Override
    public View N8(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view_layout, null);
    }

    final class FinishActivityAction extends yg0 implements rf0 {
        /**
         * Finishes the activity from F7() if there is one; otherwise does nothing.
         */
        public final void finishActivity() {
            Activity activity = F7();
            if (activity != null) {
                activity.finish();
            }
        }

        FinishActivityAction() {
            super(0);
        }

        @Override
        public Object b() {
            finishActivity();
            return wd0.a;
        }
    }

    /**
     * Applies both settings together; reload re-renders whatever is already loaded.
     */
    public final void setWideViewMode(WebView webView, boolean enabled) {
        WebSettings settings = webView.getSettings();

        settings.setUseWideViewPort(enabled);
        settings = webView.getSettings();
        settings.setLoadWithOverviewMode(enabled);
        webView.reload();
    }

    @Override
    public void onClick(View view) {
        // Only img_close reacts; every other click is ignored.
        if (view.getId() == R.id.img_close) {
            Activity activity = F7();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public static final class Companion {
        public final WebViewFragment newInstance(String title, String url) {
            WebViewFragment fragment = new WebViewFragment();
            Bundle bundle = new Bundle();

            bundle.putString("BUNDLE_URL", url);
            bundle.putString("BUNDLE_TITLE", title);
            fragment.L9(bundle);

            return fragment;
        }

        public Companion() {
        }

        /**
         * The marker argument is ignored.
         */
        public Companion(ug0 marker) {
            this();
        }
    }

    @Override
    public void Q8() {
        super.Q8();

        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        // After this, getViewById looks each view up again from m8().
        HashMap data = this.viewCache6;

        if (data != null) {
            data.clear();
        }
    }

    // Looks up a view of this fragment by id, caching the result
    public View getViewById(int id) {
        // A null from findViewById is stored but treated as a miss, so the lookup repeats next
        // time. A null m8() returns null without caching anything.
        if (this.viewCache6 == null) {
            this.viewCache6 = new HashMap<>();
        }

        View view = (View) this.viewCache6.get(id);

        if (view == null) {
            View view1 = this.m8();

            if (view1 == null) {
                return null;
            }

            view = view1.findViewById(id);
            this.viewCache6.put(id, view);
        }

        return view;
    }

    public HashMap viewCache6;
    public static final WebViewFragment.Companion Companion = new WebViewFragment.Companion((ug0) null);
}
