/*
 * VBI variant of the insurance detail screen. onCreate passes the package id from the extras to an
 * InsurancePresenter. The presenter reports back through WebPageView: openUrl shows the page in a
 * WebViewFragment, and close shows a long no-code toast.
 */
package lozi.loship_driver.screens.insurances.vbi.list.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivityMVP;

import unnamed.FragmentHelper;
import unnamed.InsurancePresenter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.VbiInsuranceDetailPresenter;
import unnamed.WebViewFragment;
import unnamed.WebPageView;

public final class InsuranceDetailActivity extends BaseActivityMVP<VbiInsuranceDetailPresenter> implements WebPageView {


    @Override
    public VbiInsuranceDetailPresenter createPresenter() {
        // This activity is passed as the presenter's WebPageView, so openUrl and close are its
        // only ways to report back.
        return new InsurancePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        final Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        final Bundle extras = intent.getExtras();
        // Without extras nothing loads; with extras but no id key, getInt yields 0 and id 0 is
        // requested.
        if (extras != null) {
            final int packageInsuranceId = extras.getInt(INTENT_PACKAGE_INSURANCE_ID);
            presenter.loadInsuranceDetail(packageInsuranceId);
        }
    }


    /* **************************************************************************************
     * WebPageView implements.
     */
    @Override
    public void openUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        final String string = this.getString(R.string.insurance_detail_title);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.insurance_detail_title)");
        // Replacing rather than adding keeps one web fragment in the container even if openUrl is
        // called more than once.
        FragmentHelper.replaceFragment(getSupportFragmentManager(), WebViewFragment.Companion.newInstance(string, url), R.id.fragment_container);
    }

    @Override
    public void close() {
        // Only a long toast is shown; the activity itself is not finished here.
        Toast.makeText(this, this.getString(R.string.error_not_support_without_code), Toast.LENGTH_LONG).show();
    }



    private static final String INTENT_PACKAGE_INSURANCE_ID = "PACKAGE_INSURANCE_ID";

    public static final Companion Companion = new Companion();
    public static final class Companion {
        /**
         * The id travels in a Bundle under the key that onCreate reads.
         */
        public final Intent createIntent(Context context, int packageInsuranceId) {
            final Intent intent = new Intent(context, InsuranceDetailActivity.class);

            final Bundle bundle = new Bundle();
            bundle.putInt(INTENT_PACKAGE_INSURANCE_ID, packageInsuranceId);
            intent.putExtras(bundle);

            return intent;
        }
    }
}
