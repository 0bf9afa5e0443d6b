/*
 * Shows a guide page in a WebView with JavaScript on and caching off, and offers a button that
 * starts SelectPackageActivity for a result. Views come through _$_findCachedViewById, which fills
 * its map on the first use of each id, so setContentView has to run before any lookup. When a
 * later screen reports RESULT_OK, that result is passed back and this screen finishes, so the
 * whole flow closes at once. The action bar's back arrow finishes without setting a result.
 */
package lozi.loship_driver.screens.loan.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;
import lozi.loship_driver.screens.loan.package_.SelectPackageActivity;
import lozi.loship_driver.widget.ActionbarDriver;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GuideActivity extends BaseActivity {

	/**
	 * Shared factory with no state; the marker constructor only forwards to the no-argument one,
	 * so null is an accepted argument.
	 */
	public static final Launcher launcher = new Launcher(null);

	/**
	 * Map from view id to view, created on first lookup; it lives as long as the activity and is
	 * never cleared.
	 */
	public HashMap _$_findViewCache;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK is passed on and this screen closes, so a completed flow
		// further on unwinds back past the guide. The request code is not checked.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

		WebView webView = (WebView) this._$_findCachedViewById(R.id.webView);
		// Each Intrinsics check throws if the view or its settings come back null, so a layout
		// without R.id.webView fails here rather than later.
		Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
		WebSettings settings = webView.getSettings();
		Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
		settings.setJavaScriptEnabled(true);
		webView = (WebView) this._$_findCachedViewById(R.id.webView);
		Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
		settings = webView.getSettings();
		Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
		settings.setLoadWithOverviewMode(true);
		webView = (WebView) this._$_findCachedViewById(R.id.webView);
		Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
		settings = webView.getSettings();
		Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
		settings.setUseWideViewPort(true);
		webView = (WebView) this._$_findCachedViewById(R.id.webView);
		Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
		settings = webView.getSettings();
		Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
		// Mode 2 is WebSettings.LOAD_NO_CACHE, so the guide is fetched from the network on every
		// load.
		settings.setCacheMode(2);
		// Hardware layer on KitKat and newer, software layer below
		if (Build.VERSION.SDK_INT >= 19) {
			((WebView) this._$_findCachedViewById(R.id.webView)).setLayerType(2, null);
		} else {
			((WebView) this._$_findCachedViewById(R.id.webView)).setLayerType(1, null);
		}

		webView = (WebView) this._$_findCachedViewById(R.id.webView);
		Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// an outside browser.
		webView.setWebViewClient(new WebViewClient());
		webView = (WebView) this._$_findCachedViewById(R.id.webView);
		Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
		webView.setWebChromeClient(new WebChromeClient());
		((WebView) this._$_findCachedViewById(R.id.webView)).loadUrl("https://driver-portal.example/services/loan-guide");
		((Button) this._$_findCachedViewById(R.id.btnSelectPackage)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				FragmentActivity activity = GuideActivity.this;
				Intent intent = SelectPackageActivity.launcher.createIntent(activity);
				// Started for a result so that the RESULT_OK relay in onActivityResult can close
				// this screen when the package flow completes.
				activity.startActivityForResult(intent, 1993);
			}
		});
		((ActionbarDriver) this._$_findCachedViewById(R.id.actionBar)).setBackListener(new ActionbarDriver.BackListener() {
			@Override
			public final void onBack() {
				GuideActivity.this.finish();
			}
		});
	}

	// Looks up a view by id once and caches it
	public View _$_findCachedViewById(int id) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}

		View view = (View) this._$_findViewCache.get(id);
		// A null from findViewById is stored too, but get then returns null again, so a missing id
		// is looked up afresh on every call.
		if (view == null) {
			view = this.findViewById(id);
			this._$_findViewCache.put(id, view);
		}

		return view;
	}

	public static final class Launcher {

		public final Intent createIntent(Activity from) {
			// Throws if from is null; otherwise it returns an explicit intent for GuideActivity
			// with no extras.
			Intrinsics.checkParameterIsNotNull(from, "from");
			return new Intent(from, GuideActivity.class);
		}

		public Launcher() {
		}

		public Launcher(DefaultConstructorMarker marker) {
			this();
		}
	}

}
