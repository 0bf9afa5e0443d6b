/*
 * Loads one insurance package's detail through a presenter and shows the outcome in
 * fragment_container. onCreate reads the package id that Companion.createIntent put in the extras
 * and hands it to the presenter. The presenter answers through the view methods: a PDF viewer, a
 * web view, or a long toast when there is no code. Each open call replaces the container's
 * fragment, so a later call swaps out an earlier one.
 */
package lozi.loship_driver.screens.insurances.list.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivityMVP;

import unnamed.FragmentHelper;
import unnamed.InsuranceDetailPresenter;
import unnamed.InsuranceDetailPresenterImpl;
import unnamed.InsuranceDetailView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PdfViewFragment;
import unnamed.WebViewFragment;

public final class InsuranceDetailActivity extends BaseActivityMVP<InsuranceDetailPresenter> implements InsuranceDetailView {


    @Override
    public InsuranceDetailPresenter createPresenter() {
        // The presenter gets this activity as its view, which is how its results come back through
        // showNoCodeError, openInsuranceWeb and openInsuranceDetail.
        return new InsuranceDetailPresenterImpl(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        // With no extras nothing is requested and the container stays empty; extras without the
        // key make getInt return 0, so id 0 is requested.
        if (extras != null) {
            final int packageInsuranceId = extras.getInt(INTENT_PACKAGE_INSURANCE_ID);
            presenter.loadInsuranceDetail(packageInsuranceId);
        }
    }


    /* **************************************************************************************
     * InsuranceDetailView implements.
     */
    @Override
    public void showNoCodeError() {
        // Only a long toast is shown; the activity stays open with whatever the container holds.
        Toast.makeText(this, this.getString(R.string.error_not_support_without_code), Toast.LENGTH_LONG).show();
    }

    @Override
    public void openInsuranceWeb(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        String string = this.getString(R.string.insurance_detail_title);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.insurance_detail_title)");
        // The url is shown in a PdfViewFragment under the insurance_detail_title heading,
        // replacing the current fragment.
        FragmentHelper.replaceFragment(getSupportFragmentManager(), PdfViewFragment.Companion.newInstance(string, url), R.id.fragment_container);
    }

    @Override
    public void openInsuranceDetail(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        String string = this.getString(R.string.insurance_detail_title);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.insurance_detail_title)");
        // Same title, but the url goes to a WebViewFragment instead.
        FragmentHelper.replaceFragment(getSupportFragmentManager(), WebViewFragment.Companion.newInstance(string, url), R.id.fragment_container);
    }



    private static final String INTENT_PACKAGE_INSURANCE_ID = "PACKAGE_INSURANCE_ID";

    public static final Companion Companion = new Companion();
    public static final class Companion {
        /**
         * The id is wrapped in a Bundle under INTENT_PACKAGE_INSURANCE_ID, the same key onCreate
         * reads back with getInt.
         */
        public final Intent createIntent(Context context, int packageInsuranceId) {
            Intent intent = new Intent(context, InsuranceDetailActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt(INTENT_PACKAGE_INSURANCE_ID, packageInsuranceId);
            intent.putExtras(bundle);

            return intent;
        }
    }
}
