/*
 * Fragment that shows one URL in a WebView under a title bar with a close image.
 * Companion.newInstance stores the title and URL in the arguments bundle, and onCreate reads them
 * back into fields. onCreateView inflates the layout, and onActivityCreated wires up the WebView
 * and loads the URL with an access-token header. Page loads whose URL contains a download path are
 * handed to an external browser instead of the WebView. Views are looked up through a per-fragment
 * cache, which onDestroyView empties.
 */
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
        // Closing finishes the whole host activity, not just this fragment.
        UiExtensionsKt.setOnClickAction((ImageView) getViewById(R.id.closeImage), new FinishActivityAction());
        final WebView webView2 = (WebView) getViewById(R.id.webView);
        webView2.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);

                // onPageStarted covers loads that shouldOverrideUrlLoading does not intercept; a
                // matching URL is opened with ACTION_VIEW and the WebView load is stopped.
                if (url != null) {
                    boolean valueOf = StringsKt.contains(url, "s/covid19/profile/download", false);

                    if (valueOf) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        FragmentActivity activity = getActivity();
                        String str = "";
                        // A null activity and a missing browser package both end as an empty
                        // string. The intent is then left without a package, so the system picks
                        // the handler.
                        String it = activity != null ? BrowserUtils.getBrowserPackageName(activity) : null;
                        if (it == null) {
                            it = str;
                        }
                        valueOf = it.length() > 0;
                        if (valueOf) {
                            intent.setPackage(it);
                        }

                        startActivity(intent);
                        view.stopLoading();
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
                            valueOf = StringsKt.contains(it, "s/covid19/profile/download", false);
                            if (valueOf) {
                                if (request.getUrl() != null) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(request.getUrl().toString()));
                                    FragmentActivity activity = getActivity();
                                    str = "";
                                    String it2 = activity != null ? BrowserUtils.getBrowserPackageName(activity) : null;
                                    if (it2 == null) {
                                        it2 = str;
                                    }
                                    valueOf = it2.length() > 0;
                                    if (valueOf) {
                                        intent.setPackage(it2);
                                    }

                                    startActivity(intent);
                                }
                                return true;
                            }
                        }
                    }
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // The following steps clear the cache, including disk files, and the navigation history
        // before the page is loaded.
        final WebView webView3 = (WebView) getViewById(R.id.webView);
        webView3.setWebChromeClient(new WebChromeClient());
        ((WebView) getViewById(R.id.webView)).clearCache(true);
        ((WebView) getViewById(R.id.webView)).clearHistory();
        final WebView web_view4 = (WebView) getViewById(R.id.webView);
        // Zoom works through the built-in pinch controls, while the on-screen zoom buttons are
        // hidden.
        web_view4.getSettings().setSupportZoom(true);
        final WebView web_view5 = (WebView) getViewById(R.id.webView);
        WebSettings settings = web_view5.getSettings();
        settings.setBuiltInZoomControls(true);
        final WebView web_view6 = (WebView) getViewById(R.id.webView);
        final WebSettings settings2 = web_view6.getSettings();
        settings2.setDisplayZoomControls(false);
        // JavaScript is enabled and may open windows without a user gesture.
        final WebView web_view7 = (WebView) getViewById(R.id.webView);
        final WebSettings settings3 = web_view7.getSettings();
        settings3.setJavaScriptEnabled(true);
        final WebView web_view8 = (WebView) getViewById(R.id.webView);
        final WebSettings settings4 = web_view8.getSettings();
        settings4.setJavaScriptCanOpenWindowsAutomatically(true);

        // The stored access token is sent as the X-Access-Token header on this initial request
        // only; later navigations made by the page do not carry it.
        Map<String, String> extraHeaders = new HashMap<>();

        LoshipPreferences pd = LoshipPreferences.getInstance();
        String accessToken = pd.getAccessToken();
        extraHeaders.put("X-Access-Token", accessToken);

        final WebView web_view9 = (WebView) getViewById(R.id.webView);

        // Wide view mode is set before loadUrl so the first page lays out using its viewport tag
        // and is zoomed out to fit.
        setWideViewMode(web_view9, true);
        ((WebView) getViewById(R.id.webView)).loadUrl(url, extraHeaders);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These keys must match those written by Companion.newInstance; without arguments both
        // fields stay null.
        title = (getArguments() != null) ? getArguments().getString("BUNDLE_TITLE") : null;
        url = (getArguments() != null) ? getArguments().getString("BUNDLE_URL") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root view gets no layout parameters from
        // the container.
        return inflater.inflate(R.layout.fragment_web_view_layout, null);
    }

    /**
     * Zero-argument function object used as the close action; invoke finishes the activity and
     * returns Unit.
     */
    final class FinishActivityAction extends Lambda implements Function0 {
        /**
         * Finishes the activity from getActivity() if there is one; otherwise does nothing.
         */
        public final void finishActivity() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        FinishActivityAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            finishActivity();
            return Unit.INSTANCE;
        }
    }

    /**
     * Applies the viewport and overview settings together, then reloads the WebView so they take
     * effect on the current page.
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
        if (view.getId() == R.id.img_close) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public static final class Companion {
        /**
         * Creates the fragment with its arguments set; onCreate later reads BUNDLE_URL and
         * BUNDLE_TITLE from them.
         */
        public final WebViewFragment newInstance(String title, String url) {
            WebViewFragment fragment = new WebViewFragment();
            Bundle bundle = new Bundle();

            bundle.putString("BUNDLE_URL", url);
            bundle.putString("BUNDLE_TITLE", title);
            fragment.setArguments(bundle);

            return fragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onDestroyView() {
        // Emptying the cache after the view is destroyed keeps getViewById from returning views of
        // the old hierarchy once a new view is created.
        super.onDestroyView();

        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        // After this, getViewById looks each view up again from getView().
        HashMap data = this.viewCache6;

        if (data != null) {
            data.clear();
        }
    }

    // Looks up a view of this fragment by id, caching the result
    public View getViewById(int id) {
        // A null from findViewById is stored but treated as a miss, so the lookup repeats next
        // time. A null getView() returns null without caching anything.
        if (this.viewCache6 == null) {
            this.viewCache6 = new HashMap<>();
        }

        View view = (View) this.viewCache6.get(id);

        if (view == null) {
            View view1 = this.getView();

            if (view1 == null) {
                return null;
            }

            view = view1.findViewById(id);
            this.viewCache6.put(id, view);
        }

        return view;
    }

    /**
     * Maps view ids to the views found under getView(); created lazily by getViewById and emptied
     * by clearViewCache.
     */
    public HashMap viewCache6;
    /**
     * Shared factory instance used to call newInstance.
     */
    public static final WebViewFragment.Companion Companion = new WebViewFragment.Companion((DefaultConstructorMarker) null);
}
