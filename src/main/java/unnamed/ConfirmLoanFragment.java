/*
 * Shows the loan confirmation screen. The loan amount from the presenter's photo group is
 * formatted into a text view. The confirm button starts photo picking through the presenter, and
 * the presenter reports back through the screen callbacks here: loaded, failed, upload progress
 * and close. showConfirmButton always switches the confirm button and the loading panel in
 * opposite directions, so exactly one of them is visible after each call. Views are found through
 * a lazily built id cache, which is emptied when the view is destroyed so that lookups after a new
 * view is created return views from that new view.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import lozi.loship_driver.R;
import lozi.loship_driver.widget.ActionbarDriver;
import lozi.loship_driver.widget.TextViewEx;

public final class ConfirmLoanFragment extends BaseMvpFragment<LoanConfirmPresenter> implements PaymentScreen {
    public static final Companion Companion = new Companion(null);

    /**
     * Left null until setLoanStepCallback runs, so the back handler checks it before use.
     */
    public PhotoCapture loanStepCallback;

    /**
     * Lets the anonymous back listener read the callback field.
     */
    public static final PhotoCapture accessLoanStepCallback(ConfirmLoanFragment fragment) {
        return fragment.loanStepCallback;
    }

    public static final LoanConfirmPresenter accessPresenter(ConfirmLoanFragment fragment) {
        return fragment.presenter;
    }

    public final void setLoanStepCallback(PhotoCapture callbackLoanStepValidate) {
        // A null callback is rejected with an exception before anything is stored.
        Intrinsics.checkParameterIsNotNull(callbackLoanStepValidate, "callbackLoanStepValidate");
        this.loanStepCallback = callbackLoanStepValidate;
    }

    @Override
    public void onLoadFailed() {
        // Re-enables the button with the failure text and hides the loading panel, so the photo
        // picker can be started again.
        showConfirmButton(this.getText(R.string.request_loan_fail).toString(), true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((TextViewEx) this.findCachedView(R.id.btnConfirm)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View view) {
                // Mask 1 picks the default button text, and false hides the button behind the
                // loading panel and makes it unclickable before the picker opens, so the button
                // can't be tapped again while the pick runs.
                ConfirmLoanFragment.showConfirmButtonDefault(ConfirmLoanFragment.this, (String) null, false, 1, (Object) null);
                ConfirmLoanFragment.accessPresenter(ConfirmLoanFragment.this).startPhotoPicker();
            }
        }));
        ((ActionbarDriver) this.findCachedView(R.id.actionbarDriver)).setBackListener((ActionbarDriver.BackListener) (new ActionbarDriver.BackListener() {
            public final void onBack() {
                // Back presses go to the callback's onCaptureStart; with no callback set, nothing
                // happens.
                PhotoCapture callback = ConfirmLoanFragment.accessLoanStepCallback(ConfirmLoanFragment.this);
                if (callback != null) {
                    callback.onCaptureStart();
                }

            }
        }));
        ((LoanConfirmPresenter) this.presenter).loadPhotoGroup().observe(this.getViewLifecycleOwner(), (Observer) (new Observer<LoanConfirmViewModel>() {
            public final void onChanged(LoanConfirmViewModel it) {
                TextView moneyView = (TextViewEx) ConfirmLoanFragment.this.findCachedView(R.id.tvMoney);
                Intrinsics.checkExpressionValueIsNotNull(moneyView, "tvMoney");
                // A null model is not skipped: it shows the formatted amount 0.0.
                moneyView.setText(FormatUtils.formatNumberGerman(Double.valueOf(it != null ? it.getLoanPackageMoney() : 0.0D)));
            }
        }));
    }

    @Override
    public void closeScreen() {
        // The success text is set with false, so the button stays hidden and the loading panel
        // visible while the activity closes.
        this.showConfirmButton(this.getText(R.string.message_order_success).toString(), false);
        // The activity is read again before each use and checked for null, so nothing is done if
        // the fragment has no activity.
        Activity activity = this.getActivity();
        if (activity != null) {
            // RESULT_OK is set before finish so that it is the result delivered.
            activity.setResult(Activity.RESULT_OK);
        }

        activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    @Override
    public void onDataLoaded() {
        // Only the loading panel is hidden; the button keeps whatever visibility it had.
        RelativeLayout loadingView = (RelativeLayout) this.findCachedView(R.id.loadingProgress);
        Intrinsics.checkExpressionValueIsNotNull(loadingView, "loadingProgress");
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onItemStatusChanged(int sent, int total) {
        RelativeLayout loadingView = (RelativeLayout) this.findCachedView(R.id.loadingProgress);
        Intrinsics.checkExpressionValueIsNotNull(loadingView, "loadingProgress");
        // The panel is shown without hiding the button, unlike the false case of
        // showConfirmButton.
        loadingView.setVisibility(View.VISIBLE);
        TextView messageView = (TextView) this.findCachedView(R.id.tvMessageLoading);
        Intrinsics.checkExpressionValueIsNotNull(messageView, "tvMessageLoading");
        // Both counts are passed as strings, e.g. sent 2 and total 5 fill the upload_photo_status
        // format with "2" and "5".
        messageView.setText(this.getString(R.string.upload_photo_status, new Object[]{String.valueOf(sent), String.valueOf(total)}));
    }

    /**
     * The text is set first in both branches. Then true shows the button and hides the loading
     * panel, and false does the reverse; clickability follows isActivate either way. If the
     * fragment has no view, findCachedView returns null and the null check throws.
     */
    public final void showConfirmButton(String confirmButtonName, boolean isActivate) {
        TextView buttonView = (TextViewEx) this.findCachedView(R.id.btnConfirm);
        Intrinsics.checkExpressionValueIsNotNull(buttonView, "btnConfirm");
        buttonView.setText(confirmButtonName);
        TextView confirmView;
        RelativeLayout loadingView;
        if (isActivate) {
            confirmView = (TextViewEx) this.findCachedView(R.id.btnConfirm);
            Intrinsics.checkExpressionValueIsNotNull(confirmView, "btnConfirm");
            confirmView.setVisibility(View.VISIBLE);
            loadingView = (RelativeLayout) this.findCachedView(R.id.loadingProgress);
            Intrinsics.checkExpressionValueIsNotNull(loadingView, "loadingProgress");
            loadingView.setVisibility(View.GONE);
        } else {
            loadingView = (RelativeLayout) this.findCachedView(R.id.loadingProgress);
            Intrinsics.checkExpressionValueIsNotNull(loadingView, "loadingProgress");
            loadingView.setVisibility(View.VISIBLE);
            confirmView = (TextViewEx) this.findCachedView(R.id.btnConfirm);
            Intrinsics.checkExpressionValueIsNotNull(confirmView, "btnConfirm");
            confirmView.setVisibility(View.GONE);
        }

        confirmView = (TextViewEx) this.findCachedView(R.id.btnConfirm);
        Intrinsics.checkExpressionValueIsNotNull(confirmView, "btnConfirm");
        confirmView.setClickable(isActivate);
    }

    // Falls back to the default button text when bit 0 of the mask is set.
    public static void showConfirmButtonDefault(ConfirmLoanFragment fragment, String confirmButtonName, boolean isActivate, int defaultsMask, Object marker) {
        // The marker argument is unused, and isActivate is passed through unchanged.
        fragment.showConfirmButton((defaultsMask & 1) != 0 ? fragment.getText(R.string.confirm_loan_momey_button).toString() : confirmButtonName, isActivate);
    }

    @Override
    public LoanConfirmPresenter createPresenter() {
        // The presenter gets this fragment as the screen it reports to.
        return (LoanConfirmPresenter) (new LoanPhotoPresenter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_confirm_loan, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view is torn down so that no later lookup returns a view from the
        // destroyed view.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        // The map stays allocated and is only emptied; it is still null if no lookup has happened
        // yet.
        if (this.viewCache26 != null) {
            this.viewCache26.clear();
        }

    }

    /**
     * On a cache miss the view is looked up in the root view and stored. A null result is stored
     * too, but because get then returns null it is looked up again next time. With no root view,
     * null is returned and nothing is cached.
     */
    public View findCachedView(int id) {
        if (this.viewCache26 == null) {
            this.viewCache26 = new HashMap();
        }

        View view = (View) this.viewCache26.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache26.put(id, view);
        }

        return view;
    }

    /**
     * Keyed by view id; created on the first lookup.
     */
    public HashMap viewCache26;

    public static ConfirmLoanFragment newInstance() {
        // Returns a new fragment with no arguments bundle.
        return Companion.newInstance();
    }

    public static final class Companion {
        public final ConfirmLoanFragment newInstance() {
            return new ConfirmLoanFragment();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
