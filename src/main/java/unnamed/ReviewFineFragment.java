/*
 * Shows the screen where a shipper reviews and pays a fine: a sectioned list with shipper info,
 * fine and fee rows and the chosen payment method, a formatted total, and a confirm button. The
 * fragment is the view for FeePaymentPresenter, which createPresenter builds. Its view methods
 * (showFeeList, showShipperInfo, onPaymentFeeSelected and the rest) write into adapter sections
 * keyed by the values that setupAdapter registers. Setup runs in onActivityCreated, which fills
 * the headers and passes on any ShipperModel that Companion.newInstance put in the arguments.
 * Payment results arrive by three paths: PaymentSdk through onActivityResult, PaymentLauncher
 * callbacks in onPaymentModelReady, and the startForResult callback in startPaymentWithToken. A
 * success ends in onFineSuccess, which sets result 1234 and finishes the activity.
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
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import lozi.loship_driver.R;
import lozi.loship_driver.model.FineRequest;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.charge_money.PaymentModel;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.widget.ActionbarDriver;
import lozi.loship_driver.widget.TextViewEx;
import vn.momo.momo_partner.PaymentSdk;

public final class ReviewFineFragment extends BaseCollectionFragment<ShipperView> implements PaymentView, CompletionListener, Disposable3 {

    /**
     * Holds newInstance, which puts the ShipperModel under "SHIPPER_MODEL", the key that
     * onActivityCreated reads back.
     */
    public static final ReviewFineFragment.Companion Companion = new ReviewFineFragment.Companion((DefaultConstructorMarker)null);
    /**
     * Section key for the fine-detail header; setupAdapter registers it and onActivityCreated sets
     * its HeaderItem.
     */
    public final String transactionDetailKey = "CLUSTER_HEADER_TRANSACTION_DETAIL";
    /**
     * Class key for the fine and fee rows; the constructor sets it to FineItem.class, and
     * showFeeList replaces every item under it.
     */
    public final Class<FineItem> itemClass;
    /**
     * Id-to-View cache for findViewCached; created lazily and emptied by clearViewCache when the
     * view is destroyed.
     */
    public HashMap viewCache12;
    /**
     * Section key for the payment-method header.
     */
    public final String paymentDetailKey = "CLUSTER_HEADER_PAYMENT_DETAIL";
    /**
     * Section key for the selected payment method row, overwritten on each onPaymentFeeSelected.
     */
    public final String paymentTransactionKey = "PAYMENT_TRANSACTION";

    @Override
    public ShipperView createPresenter() {
        // The presenter receives this fragment so it can call back into the view methods below.
        return new FeePaymentPresenter(this);
    }

    @Override
    public void onPaymentFeeSelected(PaymentFeeMethod paymentFee) {
        // Because the key is fixed, a new choice replaces the previous row rather than adding a
        // second one.
        this.adapter.setItem(this.paymentTransactionKey, new PaymentFeeMethodItem(paymentFee, this));
    }

    @Override
    public void onPaymentModelReady(PaymentModel paymentModel) {
        // The overlay stays up until one of the callbacks below hides it.
        FrameLayout loadingView = (FrameLayout)this.findViewCached(R.id.viewLoading);
        UiExtensionsKt.show(loadingView);
        PaymentCallback callback = new PaymentCallback() {
            @Override
            public void onError(AlertDialogFragment dialog) {
                // getFragmentManager is null when the fragment is detached; the error dialog is
                // then skipped, but the overlay is still hidden.
                FragmentManager fragmentManager = ReviewFineFragment.this.getFragmentManager();
                if(fragmentManager != null && dialog != null) {
                    dialog.show(fragmentManager, "DIALOG_ERROR");
                }

                FrameLayout loading = (FrameLayout)ReviewFineFragment.this.findViewCached(R.id.viewLoading);
                UiExtensionsKt.hide(loading);
            }

            @Override
            public void onSuccess(String zpTransToken) {
                // The fine is treated as paid before the overlay is hidden; onFineSuccess sets the
                // result and finishes the activity.
                ReviewFineFragment.this.onFineSuccess();
                FrameLayout loading = (FrameLayout)ReviewFineFragment.this.findViewCached(R.id.viewLoading);
                UiExtensionsKt.hide(loading);
            }
        };
        // The token comes from the presenter's PaymentModel; the outcome is reported only through
        // the callback above.
        PaymentLauncher.pay(this.getActivity(), paymentModel.getZpTransToken(), callback);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks the presenter to hide its loading state before the list sections are filled.
        this.presenter.hideLoading();
        // Swallow clicks on the root view and the loading overlay
        UiExtensionsKt.setOnClickAction(this.getView(), EmptyAction0.INSTANCE);
        UiExtensionsKt.setOnClickAction((FrameLayout)this.findViewCached(R.id.viewLoading), EmptyAction1.INSTANCE);
        // The confirm button starts enabled; disableConfirm and setupConfirmButton change it
        // later.
        Button confirmButton = (Button)this.findViewCached(R.id.btnConfirm);
        confirmButton.setEnabled(true);
        ((ActionbarDriver)this.findViewCached(R.id.actionbar)).setBackListener(new ActionbarDriver.BackListener() {
            @Override
            public final void onBack() {
                // Back closes the whole host activity rather than popping this fragment, and does
                // nothing when detached.
                Activity activity = ReviewFineFragment.this.getActivity();
                if(activity != null) {
                    activity.finish();
                }

            }
        });
        // These header and divider items use the same keys that setupAdapter registers.
        SectionedListManager manager = this.adapter;
        String key = this.transactionDetailKey;
        String title = this.getString(R.string.detail_add_money);
        manager.setItem(key, new HeaderItem(title));
        manager = this.adapter;
        Class<BaseEvent> eventClass = BaseEvent.class;
        int color = ResourceUtil.getColor(R.color.main_app);
        manager.setItem(eventClass, new BaseEvent(16, color));
        manager = this.adapter;
        key = this.paymentDetailKey;
        title = this.getString(R.string.way_add_money);
        manager.setItem(key, new HeaderItem(title));
        // A missing bundle, a missing key or a value of another type all yield null, and then no
        // shipper is passed to the presenter.
        Bundle arguments = this.getArguments();
        Object argument;
        if(arguments != null) {
            Object value = arguments.get("SHIPPER_MODEL");
            argument = value instanceof ShipperModel ? value : null;
        } else {
            argument = null;
        }

        ShipperModel shipperModel = (ShipperModel)argument;
        if(shipperModel != null) {
            this.presenter.showShipper(shipperModel);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for PaymentSdk's own request code with RESULT_OK are handled; any other
        // result is ignored here.
        if(requestCode == PaymentSdk.getInstance().requestCode && resultCode == Activity.RESULT_OK) {
            if(data != null) {
                // "status" defaults to -1 when absent, which reaches the final else branch and its
                // default error toast.
                if(data.getIntExtra("status", -1) == 0) {
                    // Status 0 with a non-empty "data" token forwards the token and phone number
                    // to the presenter and returns; for example, data "abc" and no "phonenumber"
                    // extra gives showBankInfo("abc", ""). A null or empty token falls through to
                    // the default error toast.
                    if(data.getStringExtra("data") != null) {
                        String dataExtra = data.getStringExtra("data");
                        if(!Intrinsics.areEqual(dataExtra, "")) {
                            ShipperView presenter = this.presenter;
                            String token = data.getStringExtra("data");
                            // The extra is read again from the intent, so it is null-checked once
                            // more to hand the presenter a non-null String.
                            if(token == null) {
                                token = "";
                            }

                            String phoneNumber = data.getStringExtra("phonenumber");
                            if(phoneNumber == null) {
                                phoneNumber = "";
                            }

                            presenter.showBankInfo(token, phoneNumber);
                            return;
                        }
                    }

                    this.showToast(this.getString(R.string.err_default));
                } else if(data.getIntExtra("status", -1) == 1) {
                    String message;
                    if(data.getStringExtra("message") != null) {
                        message = data.getStringExtra("message");
                    } else {
                        message = this.getString(R.string.err_default);
                    }

                    this.showToast(message);
                } else if(data.getIntExtra("status", -1) == 2) {
                    this.showToast(this.getString(R.string.err_default));
                } else {
                    this.showToast(this.getString(R.string.err_default));
                }
            } else {
                // A RESULT_OK that carries no intent is also reported as the default error.
                this.showToast(this.getString(R.string.err_default));
            }
        }

    }

    @Override
    public void disableConfirm() {
        // setupConfirmButton is what enables the button again.
        Button confirmButton = (Button)this.findViewCached(R.id.btnConfirm);
        confirmButton.setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only defers to the base class; the layout comes from getLayoutId.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showGenericError() {
        String message = this.getString(R.string.message_error);
        this.showToast(message);
    }

    @Override
    public void onComplete() {
        // The help dialog needs an attached activity; without one, completion shows nothing.
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if(fragmentManager != null) {
                AlertDialogFragment dialog = AlertDialogFragment.newInstance();
                dialog.setMessage(this.getString(R.string.dialog_helper_add_money_fee));
                String okLabel = this.getString(R.string.general_action_ok);
                // The OK button gets a callback that does nothing.
                EmptyDialogCallback callback = EmptyDialogCallback.INSTANCE;
                dialog.setPositiveButton(okLabel, callback);
                dialog.show(fragmentManager, "TAG");
            }
        }

    }

    @Override
    public void showFeeList(double total, double feeTransaction) {
        // Builds the fine row, and a second row flagged true only for a positive fee; total 50000
        // with fee 0 gives one row, fee 1100 gives two. A negative fee is also left out.
        List items = new ArrayList();
        String title = this.getString(R.string.actionbar_fine);
        FineItem item = new FineItem(title, total, false, this);
        items.add(item);
        if(feeTransaction > (double)0) {
            title = this.getString(R.string.fee_add_money);
            item = new FineItem(title, feeTransaction, true, this);
            items.add(item);
        }

        // The whole section is replaced, so repeated calls don't stack rows.
        this.adapter.replaceItems(this.itemClass, items);
    }

    @Override
    public void showError() {
        String message = this.getString(R.string.message_error);
        this.showToast(message);
    }

    @Override
    public void showLoading() {
        FrameLayout loadingView = (FrameLayout)this.findViewCached(R.id.viewLoading);
        UiExtensionsKt.show(loadingView);
    }

    @Override
    public void hideLoading() {
        FrameLayout loadingView = (FrameLayout)this.findViewCached(R.id.viewLoading);
        UiExtensionsKt.hide(loadingView);
    }

    @Override
    public void showShipperInfo(ShipperModel shipperModel) {
        // The Kotlin class object of ShipperLockFineItem is the section key, the same one
        // setupAdapter registers.
        this.adapter.setItem(Reflection.getOrCreateKotlinClass(ShipperLockFineItem.class), new ShipperLockFineItem(shipperModel));
    }

    @Override
    public void setupConfirmButton() {
        // Enables the button, then attaches ConfirmAction, so pressing confirm calls the
        // presenter's showError.
        Button confirmButton = (Button)this.findViewCached(R.id.btnConfirm);
        confirmButton.setEnabled(true);
        // Looked up again; findViewCached returns the same cached Button.
        Button clickTarget = (Button)this.findViewCached(R.id.btnConfirm);
        ReviewFineFragment.ConfirmAction action = new ReviewFineFragment.ConfirmAction();
        UiExtensionsKt.setOnClickAction(clickTarget, action);
    }

    @Override
    public void setupAdapter() {
        // Registers six sections in this order; every setItem or replaceItems call in this class
        // uses one of these keys.
        this.addItem(Reflection.getOrCreateKotlinClass(ShipperLockFineItem.class));
        this.addItem(this.transactionDetailKey);
        this.addItem(this.itemClass);
        this.addItem(BaseEvent.class);
        this.addItem(this.paymentDetailKey);
        this.addItem(this.paymentTransactionKey);
    }

    @Override
    public void dispose() {
        // As the Disposable3 method, dispose opens the fee-method fragment.
        FeeMethodFragment feeMethodFragment = FeeMethodFragment.companion.newInstance();
        startFragment(this, feeMethodFragment);
    }

    @Override
    public void onFineSuccess() {
        // Result code 1234 is the same value that onFineRequestReady sets.
        String message = this.getString(R.string.fine_success);
        this.showToast(message);
        Activity activity = this.getActivity();
        if(activity != null) {
            // Each activity lookup is null-checked because the fragment may be detached.
            activity.setResult(1234);
        }

        activity = this.getActivity();
        if(activity != null) {
            activity.finish();
        }

    }

    @Override
    public void onContentViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onContentViewCreated(view, container, savedInstanceState);
    }

    @Override
    public void onFineRequestReady(FineRequest fineRequest) {
        // Sets result 1234 and then swaps in the fine detail screen in fragment_container; 123 is
        // passed to replaceFragment as given.
        Activity activity = this.getActivity();
        if(activity != null) {
            activity.setResult(1234);
        }

        FragmentExtKt.replaceFragment(this, FineDetailFragment.companion.newInstance(fineRequest), R.id.fragment_container, 123);
    }

    @Override
    public void startPayment(double total, double feeAmount) {
        // Sets the SDK singleton to production, payment mode and token retrieval before each
        // payment; the response comes back in onActivityResult.
        PaymentSdk.getInstance().setEnvironment(PaymentSdk.Environment.PRODUCTION);
        PaymentSdk.getInstance().setMode(PaymentSdk.Mode.PAYMENT);
        PaymentSdk.getInstance().setAction(PaymentSdk.Action.GET_TOKEN);
        Map<String, Object> params = new HashMap<>();
        params.put("merchantname", MerchantConfig.MERCHANT_NAME);
        params.put("merchantcode", MerchantConfig.MERCHANT_CODE);
        // amount and fee are stored as boxed Doubles, exactly as received.
        params.put("amount", total);
        params.put("description", MerchantConfig.DESCRIPTION);
        params.put("fee", feeAmount);
        params.put("merchantnamelabel", MerchantConfig.MERCHANT_NAME_LABEL);
        PaymentSdk.getInstance().pay(this.getActivity(), params);
    }

    @Override
    public void startPaymentWithToken(String zpTransToken) {
        // provider.create turns the token into what startForResult launches under request code
        // 1234; onResult receives the returned result code and Intent.
        PaymentUrls.Provider provider = PaymentUrls.Companion;
        Function2 onResult = new Function2() {
            @Override
            public Object invoke(Object resultCode, Object data) {
                // Unboxes the Function2 arguments into an int result code and an Intent.
                this.onResult(((Number)resultCode).intValue(), (Intent)data);
                return Unit.INSTANCE;
            }

            public final void onResult(int resultCode, Intent data) {
                // Both dispatchers receive every result: okResult decides whether onFineSuccess
                // runs and cancelResult whether the overlay is hidden, with the ok check made
                // first.
                ReviewFineFragment.dispatchSecondResult(ReviewFineFragment.this, resultCode, new Function0() {
                    public final void run() {
                        ReviewFineFragment.this.onFineSuccess();
                    }

                    @Override
                    public Object invoke() {
                        this.run();
                        return Unit.INSTANCE;
                    }
                });
                ReviewFineFragment.dispatchFirstResult(ReviewFineFragment.this, resultCode, new Function0() {
                    public final void run() {
                        ReviewFineFragment.this.hideLoading();
                    }

                    @Override
                    public Object invoke() {
                        this.run();
                        return Unit.INSTANCE;
                    }
                });
            }
        };
        startForResult(this, provider.create(zpTransToken), 1234, onResult);
    }

    @Override
    public void showTotal(double total) {
        // The total is shown through FormatUtils.formatNumberWithDong.
        TextView totalView = (TextViewEx)this.findViewCached(R.id.tvTotal);
        totalView.setText(FormatUtils.formatNumberWithDong(Double.valueOf(total)));
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache drops references to the destroyed view hierarchy, so a recreated view
        // is looked up afresh.
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache12;
        // The cache is null when no view was ever looked up.
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_review_fine;
    }

    // Looks up a view by id in the fragment's view, caching the result
    public View findViewCached(int id) {
        if(this.viewCache12 == null) {
            this.viewCache12 = new HashMap();
        }

        View view = (View)this.viewCache12.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            // With no root view, before onCreateView or after destruction, callers get null and
            // nothing is cached.
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A null from findViewById is stored as well, but the next lookup reads null and
            // searches again.
            this.viewCache12.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public ReviewFineFragment() {
        // Makes FineItem.class the key used by setupAdapter and showFeeList.
        this.itemClass = FineItem.class;
    }

    /**
     * Static access to the presenter, used by ConfirmAction.
     */
    public static final ShipperView access$getPresenter$p(ReviewFineFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Forwards to cancelResult; startPaymentWithToken passes it the hide-loading action.
     */
    public static final void dispatchFirstResult(ReviewFineFragment fragment, int resultCode, Function0 action) {
        fragment.cancelResult(resultCode, action);
    }

    /**
     * Forwards to okResult; startPaymentWithToken passes it the success action.
     */
    public static final void dispatchSecondResult(ReviewFineFragment fragment, int resultCode, Function0 action) {
        fragment.okResult(resultCode, action);
    }

    /**
     * Click action for the confirm button, installed by setupConfirmButton.
     */
    final class ConfirmAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            ReviewFineFragment.access$getPresenter$p(ReviewFineFragment.this).showError();
        }

        ConfirmAction() {
            // Arity 0 matches Function0.
            super(0);
        }
    }

    public static final class Companion {
        /**
         * A null model is stored as is, and onActivityCreated then passes no shipper to the
         * presenter.
         */
        public final ReviewFineFragment newInstance(ShipperModel shipperModel) {
            ReviewFineFragment fragment = new ReviewFineFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("SHIPPER_MODEL", shipperModel);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion() {
        }

        /**
         * Used by the static Companion field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
