/*
 * Shows the review screen for buying insurance and carries the purchase through payment. The
 * presenter from createPresenter pushes data into the show methods, which fill adapter slots keyed
 * by the item classes that setupAdapter registers. Payment can run three ways: the MoMo SDK
 * started in showLocation, whose result comes back in onActivityResult; PaymentLauncher in
 * showPayment; and a web view opened in showMessage. Every successful route ends in onComplete.
 * Views are reached through getCachedView, whose cache lasts only from view creation to
 * onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import lozi.loship_driver.R;
import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.events.Event;
import lozi.loship_driver.model.insurances.InsuranceRequestDetailModel;
import lozi.loship_driver.model.insurances.OwnerFamilyRequest;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.widget.ActionbarDriver;
import lozi.loship_driver.widget.TextViewEx;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import vn.momo.momo_partner.PaymentSdk;

public final class BuyInsuranceVbiReviewFragment extends BaseCollectionFragment<ReviewPresenter>
        implements DriverPaymentView, ReviewView {

    /**
     * Maps view ids to the views found under the fragment's root view; getCachedView creates it
     * lazily and onDestroyView empties it.
     */
    public HashMap viewCache32;

    @Override
    public void showAddCashSuccess(AddCashMoneySuccess success) {

    }

    @Override
    public void showAmount(double amount) {
        ((TextViewEx) getCachedView(R.id.tvTotal)).setText(FormatUtils.formatNumberWithDong(Double.valueOf(amount)));
    }

    @Override
    public void showMessage(String message) {
        hideProgress();
        // The message becomes the web view's content, opened under request code 1234; on return,
        // the OK handler finishes through onComplete and the cancel handler only hides the overlay
        // again.
        startForResult(this, PaymentWebViewFragment.Companion.newPolicyInstance(message),
                1234, (requestCode, data) -> {
                    // Both handlers get the same request code, and runIfResultOk and
                    // runIfResultCanceled decide which block runs.
                    handleSuccess(requestCode, () -> {
                        onComplete();
                        return Unit.INSTANCE;
                    });
                    handleCancel(requestCode, () -> {
                        hideProgress();
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onComplete() {
        // Every successful payment route ends here: RELOAD_WALLET is published on the shared event
        // subject, then this fragment pops back through popBackOkDefault.
        EventSubjectHolder.getEventSubject().onNext(new Event("RELOAD_WALLET"));
        // mask 1: the optional argument takes its default value
        FragmentExtKt.popBackOkDefault(this, null, 1, null);
    }

    @Override
    public void showLocation(double amount, double fee) {
        // Sets up the MoMo singleton for production, the payment service and a token request
        // before startPayment; the result returns through onActivityResult under PaymentSdk's
        // requestCode.
        PaymentSdk.getInstance().setEnvironment(PaymentSdk.Environment.PRODUCTION);
        PaymentSdk.getInstance().setService(PaymentSdk.Service.PAYMENT);
        PaymentSdk.getInstance().setAction(PaymentSdk.Action.GET_TOKEN);
        // Merchant fields come from MerchantConfig, while amount and fee are the arguments, stored
        // as boxed Doubles.
        Map<String, Object> objectMap = new HashMap();
        objectMap.put("merchantname", MerchantConfig.MERCHANT_NAME);
        objectMap.put("merchantcode", MerchantConfig.MERCHANT_CODE);
        objectMap.put("amount", amount);
        objectMap.put("description", MerchantConfig.DESCRIPTION);
        objectMap.put("fee", fee);
        objectMap.put("merchantnamelabel", MerchantConfig.MERCHANT_NAME_LABEL);
        PaymentSdk.getInstance().startPayment(getActivity(), objectMap);
    }

    @Override
    public void setupAdapter() {
        // Registers one slot per item class, in this order; the show methods later fill these
        // slots by the same class keys.
        addItem(Reflection.getOrCreateKotlinClass(ShipperInsuranceItem.class));
        addItem(Reflection.getOrCreateKotlinClass(InsuranceDetailItem.class));
        addItem(Reflection.getOrCreateKotlinClass(TitleItem.class));
        addItem(Reflection.getOrCreateKotlinClass(PaymentFeeMethodItem.class));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the request that Factory.newInstanceWithOwner stores; with no arguments, a missing
        // key or a value of another type, the presenter gets null.
        Serializable serializable = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            serializable = bundle.getSerializable("OWNER_REQUEST");
        }
        OwnerFamilyRequest model = (OwnerFamilyRequest) ((serializable instanceof OwnerFamilyRequest) ? serializable : null);
        presenter.setOwnerFamily(model);
        // Attaches the do-nothing actions to the root view and to the loading overlay.
        UiExtensionsKt.setOnClickAction(getView(), NoOpActionA.INSTANCE);
        UiExtensionsKt.setOnClickAction((FrameLayout) getCachedView(R.id.viewLoading), NoOpActionB.INSTANCE);
        ((Button) getCachedView(R.id.btnJoin)).setEnabled(false);
        ((ActionbarDriver) getCachedView(R.id.actionbar)).setBackListener(() -> FragmentExtKt.popBack(this));
    }

    @Override
    public void showInsuranceRequestDetail(@NotNull InsuranceRequestDetailModel insuranceRequestDetail) {
        // Puts the request detail into the InsuranceDetailItem slot.
        adapter.setItem(Reflection.getOrCreateKotlinClass(InsuranceDetailItem.class), new InsuranceDetailItem(insuranceRequestDetail));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showNoData() {
        // Alerts with the wallet balance error text; the positive button's GuideDismissListener
        // does nothing, and the dialog is shown under the tag TAG.
        AlertDialogFragment dialog = AlertDialogFragment.create();
        dialog.setMessage(getString(R.string.shipper_wallet_error_balance));
        dialog.setPositiveButton(getString(R.string.button_accept_guide_report), GuideDismissListener.INSTANCE);
        dialog.show(getFragmentManager(), "TAG");
    }

    @Override
    public void showOwnerFamilyRequest(@NotNull OwnerFamilyRequest ownerFamilyRequest) {
        // Uses the ShipperInsuranceItem key, the same slot that showShipper writes, but with an
        // OwnerFamilyItem as content.
        adapter.setItem(Reflection.getOrCreateKotlinClass(ShipperInsuranceItem.class), new OwnerFamilyItem(ownerFamilyRequest));
    }

    @Override
    public void showLoading() {
        // Shows the generic error text as a toast; no loading view is touched.
        showToast(getString(R.string.message_error));
    }

    /**
     * Forwards to runIfResultOk; only the result callback in showMessage calls it.
     */
    private void handleSuccess(int requestCode, Function0 block) {
        runIfResultOk(requestCode, block);
    }

    /**
     * Forwards to runIfResultCanceled; only the result callback in showMessage calls it.
     */
    private void handleCancel(int requestCode, Function0 block) {
        runIfResultCanceled(requestCode, block);
    }

    @Override
    public void showProgress() {
        // Shows the viewLoading overlay, which hideProgress and the PaymentLauncher callbacks
        // hide.
        FrameLayout frameLayout = (FrameLayout) this.getCachedView(R.id.viewLoading);
        UiExtensionsKt.show(frameLayout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying PaymentSdk's requestCode with RESULT_OK are handled; other codes
        // and cancelled results are ignored here.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PaymentSdk.getInstance().requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // A missing status extra reads as -1 and falls to the default branch.
                    int status = data.getIntExtra("status", -1);
                    switch (status) {
                        case 0:
                            String token;
                            // Status 0 with a non-empty data extra passes that token to
                            // presenter.payWithMomo, together with the phone number or an empty
                            // string when it is absent; an empty or missing token only shows the
                            // default error.
                            if (data.getStringExtra("data") != null && !data.getStringExtra("data").equals("")) {
                                token = data.getStringExtra("data");
                                String phonenumber = data.getStringExtra("phonenumber");
                                presenter.payWithMomo(token, phonenumber != null ? phonenumber : "");
                            } else {
                                token = getString(R.string.err_default);
                                showToast(token);
                            }
                            break;
                        case 1:
                            String resultMessage;
                            // Status 1 shows the message extra, or the default error text when
                            // none is sent.
                            if (data.getStringExtra("message") != null) {
                                resultMessage = data.getStringExtra("message");
                            } else {
                                resultMessage = getString(R.string.err_default);
                            }

                            showToast(resultMessage);
                            break;
                        case 2:
                            // Status 2 and every other value show the default error.
                            String message = getString(R.string.err_default);
                            showToast(message);
                            break;
                        default:
                            String fallback = getString(R.string.err_default);
                            showToast(fallback);
                    }
                } else {
                    // An OK result with no intent also ends in the default error toast.
                    String s = getString(R.string.err_default);
                    showToast(s);
                }
            }
        }

    }


    @Override
    public void showPayment(PaymentModel data) {
        // The overlay stays up while PaymentLauncher runs, and whichever callback fires hides it.
        UiExtensionsKt.show((FrameLayout) getCachedView(R.id.viewLoading));
        PaymentLauncher.pay(getActivity(), data.getZpTransToken(), new PaymentCallback() {
            @Override
            public void onError(@Nullable AlertDialogFragment dialog) {
                // The error dialog is optional; the overlay is hidden either way.
                if (dialog != null) {
                    dialog.show(getFragmentManager(), "DIALOG_ERROR");
                }
                UiExtensionsKt.hide((FrameLayout) getCachedView(R.id.viewLoading));
            }

            @Override
            public void onSuccess(@Nullable String message) {
                // Success ends through onComplete, like the other payment routes.
                onComplete();
                UiExtensionsKt.hide((FrameLayout) getCachedView(R.id.viewLoading));
            }
        });
    }


    @Override
    public void hideProgress() {
        UiExtensionsKt.hide((FrameLayout) getCachedView(R.id.viewLoading));
    }


    @Override
    public void showShipper(@NotNull ShipperModel shipper) {
        // Puts the shipper into the ShipperInsuranceItem slot, which showOwnerFamilyRequest also
        // writes.
        adapter.setItem(Reflection.getOrCreateKotlinClass(ShipperInsuranceItem.class), new ShipperInsuranceItem(shipper));
    }

    @Override
    public void hideLoading() {
        // The amount that calls this arrives off the main thread, so the enabling is posted to it.
        final Button join = (Button) getCachedView(R.id.btnJoin);
        join.post(() -> join.setEnabled(true));
        // Tapping btnJoin reaches presenter.onPaymentClicked only after this call, since
        // onActivityCreated leaves the button disabled with no action.
        UiExtensionsKt.setOnClickAction((Button) getCachedView(R.id.btnJoin), () -> {
            presenter.onPaymentClicked();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void navigateToNext() {
        // Pushes InsurancePaymentMethodFragment on top of this fragment.
        startFragment(this, InsurancePaymentMethodFragment.Companion.newInstance());
    }

    @Override
    public ReviewPresenter createPresenter() {
        // The presenter is always an InsurancePaymentPresenter with this fragment as its view.
        return new InsurancePaymentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy_insurance_vbi_review;
    }

    @Override
    public void showPaymentFeeMethod(@NotNull PaymentFeeMethod paymentFeeMethod) {
        // Fills the title slot with the payment-method heading and the payment slot with the
        // method, handing this fragment to the item as well.
        adapter.setItem(Reflection.getOrCreateKotlinClass(TitleItem.class), new TitleItem(getString(R.string.item_payment_method_title)));
        adapter.setItem(Reflection.getOrCreateKotlinClass(PaymentFeeMethodItem.class), new PaymentFeeMethodItem(paymentFeeMethod, this));
    }

    /**
     * Looks each id up once and caches the view; returns null when no root view exists, before
     * creation or after destruction. A lookup that finds nothing stores null, so the next call for
     * that id searches again.
     */
    public View getCachedView(int i) {
        if (viewCache32 == null) {
            viewCache32 = new HashMap<>();
        }
        View view32 = (View) viewCache32.get(i);
        if (view32 == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view32 = rootView.findViewById(i);
            viewCache32.put(i, view32);
        }
        return view32;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops views of the destroyed hierarchy, so a recreated view is
        // looked up afresh rather than served from stale entries.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache32 != null) {
            viewCache32.clear();
        }
    }

    /**
     * Static entry point for building the fragment; the marker constructor only forwards to the
     * no-argument one.
     */
    public static final Factory factory = new Factory((DefaultConstructorMarker) null);

    public static final class Factory {
        public Factory() {
        }

        /**
         * Sets no arguments, so onActivityCreated hands the presenter a null owner request.
         */
        @NotNull
        public final BuyInsuranceVbiReviewFragment newInstance() {
            return new BuyInsuranceVbiReviewFragment();
        }

        /**
         * Stores the request under OWNER_REQUEST, the key that onActivityCreated reads back.
         */
        @NotNull
        public final BuyInsuranceVbiReviewFragment newInstanceWithOwner(
                @NotNull OwnerFamilyRequest ownerModel) {
            BuyInsuranceVbiReviewFragment fragment = new BuyInsuranceVbiReviewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("OWNER_REQUEST", ownerModel);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

}
